/*
 * Creates the yearly block's holders from an integer view type: 0 inflates a book cover, 1 a more
 * cell and 2 a stub cover. Each layout is bound through its generated view binding class. The
 * image manager goes to cover holders and the navigator goes to the more holder, while the stub
 * holder takes only its binding. These are the holder classes that the yearly block binder
 * dispatches on.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.databinding.ItemMoreBinding
import ru.calvovel.android.selvenix.databinding.ItemSelveNixYearlyBlockBookCoverBinding
import ru.calvovel.android.selvenix.databinding.ItemSelveNixYearlyBlockBookStubCoverBinding
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockBookCoverViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockMoreViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockStubCoverViewHolder

/**
 * Both dependencies are held for the factory's lifetime and handed to each new holder of the
 * matching kind.
 */
class SelveNixYearlyBlockBookCoverFactory(
    private val imageManager: ImageManager,
    private val selveNixNavigator: SelveNixNavigator
) : GoalAchieveViewHolderFactory {

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value outside 0 to 2, such as 3, throws an IllegalArgumentException with the
        // rejected value in its message.
        return when (viewType) {
            // Layouts are inflated with attachToRoot false, so the parent supplies layout params
            // but RecyclerView attaches the view.
            0 -> SelveNixYearlyBlockBookCoverViewHolder(
                ItemSelveNixYearlyBlockBookCoverBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_read_goal_yearly_block_book_cover,
                        parent,
                        false
                    )
                ),
                imageManager
            )

            // Only this holder needs the navigator, and cover holders never receive it.
            1 -> SelveNixYearlyBlockMoreViewHolder(
                ItemMoreBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_more,
                        parent,
                        false
                    )
                ),
                selveNixNavigator
            )

            // Unlike the other branches, this holder receives no dependency beyond its binding.
            2 -> SelveNixYearlyBlockStubCoverViewHolder(
                ItemSelveNixYearlyBlockBookStubCoverBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_read_goal_yearly_block_book_stub_cover,
                        parent,
                        false
                    )
                )
            )

            else -> throw IllegalArgumentException("Wrong view type $viewType for read goal for yearly block.")
        }
    }
}
