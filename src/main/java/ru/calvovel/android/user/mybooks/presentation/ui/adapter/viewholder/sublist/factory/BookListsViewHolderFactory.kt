/*
 * Turns a RecyclerView view type code into a view holder for the lists section of the My Books
 * screen. Code 0 gives a book-list item and code 777 gives a more item. The factory keeps the
 * image manager, navigators and dispatcher provider and passes the same instances to each holder
 * it creates.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.BookListViewHolder

class BookListsViewHolderFactory(
    private val imageManager: ImageManager,
    private val sectionNavigator: SectionNavigator,
    private val navigatorProvider: NavigatorProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewHolderFactory {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The adapter must report only 0 or 777 for this section. Any other code reaches the else
        // branch and throws, so a new item type needs a branch here as well.
        return when(viewType) {
            0 -> {
                // Inflating against parent with attachToRoot false gives the view the parent's
                // layout params, while RecyclerView does the attaching itself.
                val view = layoutInflater.inflate(
                    R.layout.item_book_list, parent, false
                )
                BookListViewHolder(
                    view,
                    imageManager,
                    coroutineDispatcherProvider,
                    navigatorProvider
                )
            }
            777 -> {
                val view = layoutInflater.inflate(
                    R.layout.item_book_list_more, parent, false
                )
                // isNewMyBooksEnabled is false here, while the read and listen factory passes true
                // for the same holder class.
                MoreViewHolder(
                    view,
                    sectionNavigator,
                    isNewMyBooksEnabled = false
                )
            }
            else -> throw IllegalArgumentException(
                "Wrong view type $viewType for lists section at My Books screen."
            )
        }
    }
}
