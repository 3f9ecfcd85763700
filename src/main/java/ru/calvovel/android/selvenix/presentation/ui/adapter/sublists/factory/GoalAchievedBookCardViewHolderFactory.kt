/*
 * Builds achieved-book holders for two view types. Each branch inflates the matching layout, wraps
 * it in its generated binding class and passes in the shared image manager. View type 0 yields a
 * regular card, 3 yields a last-row card, and any other value throws.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.databinding.ItemAchieveBookCardLastRowBinding
import ru.calvovel.android.selvenix.databinding.ItemAchiveBookCardBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.achieved.GoalAchievedBookCardLastRawViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.achieved.GoalAchievedBookCardViewHolder

/**
 * The image manager is passed into each holder this factory creates, so all of them share one
 * instance.
 */
class GoalAchievedBookCardViewHolderFactory(
    private val imageManager: ImageManager
) : GoalAchieveViewHolderFactory {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // With attachToRoot false, the parent supplies layout params while RecyclerView
            // attaches the view itself.
            0 -> GoalAchievedBookCardViewHolder(
                ItemAchiveBookCardBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_achive_book_card,
                        parent,
                        false
                    )
                ),
                imageManager
            )

            // For example, a viewType of 1 or 2 falls through to else and raises an
            // IllegalArgumentException that names the value.
            3 -> GoalAchievedBookCardLastRawViewHolder(
                ItemAchieveBookCardLastRowBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_achieve_book_card_last_row,
                        parent,
                        false
                    )
                ),
                imageManager
            )

            else -> throw IllegalArgumentException("Wrong view type $viewType for read goal for yearly block.")
        }
    }
}
