/*
 * Builds view holders for the postponed section of the My Books screen from a view type code. Code
 * 0 gives a postponed book card, 777 gives a more item, and any other code throws with a message
 * naming this section. The image manager, router, section navigator and offline-mode scenario are
 * kept by the factory and handed to each holder it creates.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.postponed.PostponedBookCardViewHolder
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class PostponedViewHolderFactory(
    private val imageManager: ImageManager,
    private val myBooksScreenRouter: MyBooksScreenRouter,
    private val sectionNavigator: SectionNavigator,
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeScenario
) : ViewHolderFactory {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_book_section_card,
                    parent,
                    false
                )
                // shouldShowOfflineModeScenario is invoked with null once per created holder, so
                // each card gets the result as it stood at creation. Rebinding a recycled holder
                // to another book does not call the scenario again from here.
                PostponedBookCardViewHolder(
                    view,
                    myBooksScreenRouter,
                    imageManager,
                    shouldShowOfflineModeScenario(null)
                )
            }
            777 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_book_section_more,
                    parent,
                    false
                )
                // This is the same MoreViewHolder class as in the lists section, but it is
                // inflated from item_book_section_more and isNewMyBooksEnabled is false.
                MoreViewHolder(
                    view,
                    sectionNavigator,
                    isNewMyBooksEnabled = false
                )
            }
            else -> throw IllegalArgumentException(
                "Wrong view type $viewType for postponed section at My Books screen."
            )
        }
    }
}
