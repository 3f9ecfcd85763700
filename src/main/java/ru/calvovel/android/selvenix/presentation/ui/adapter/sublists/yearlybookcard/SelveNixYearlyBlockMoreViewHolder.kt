/*
 * Shows the "more" cell of the yearly block. It is a text view whose label is a plural string
 * formatted with the item's total book count. Tapping it opens the goal-achieved screen.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.selvenix.databinding.ItemMoreBinding
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.MoreReadGoaYearlyBlockBookCoverListItem
import ru.calvovel.android.strings.R

class SelveNixYearlyBlockMoreViewHolder(
    val binding: ItemMoreBinding,
    val selveNixNavigator: SelveNixNavigator
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The click target does not depend on the bound item, so the listener is set once per holder
     * rather than on every bind.
     */
    init {
        binding.root.setOnClickListener {
            selveNixNavigator.navigateToGoalAchievedScreen()
        }
    }
    fun bind(item:MoreReadGoaYearlyBlockBookCoverListItem){
        // The count is passed twice: first to pick the plural form, then as the format argument in
        // the text.
        binding.root.text = holderContext(SelveNixYearlyBlockMoreViewHolder@ this)
            .resources
            .getQuantityString(
                R.plurals.read_goal_yearly_block_item_more_title,
                item.totalDestinatedBookCount,
                item.totalDestinatedBookCount
            )
    }
}
