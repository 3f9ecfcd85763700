/*
 * Shows a nested list of goal book cards inside one outer row. The holder builds its own
 * GoalBookCardAdapter from the given factory and binder, and connects it and the supplied layout
 * manager to the bound root view once, at construction. Each bind only hands the item's list to
 * that adapter.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.selvenix.databinding.ItemGoalContainerBookCardBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.GoalAchievedBookCardContainerAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.GoalBookCardAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.utils.updateLayoutManager

internal class GoalAchievedBookCardContainerViewHolder(
    view: View,
    binder: GoalAchieveViewHolderBinder,
    factory: GoalAchieveViewHolderFactory,
    layoutManager: RecyclerView.LayoutManager
) : RecyclerView.ViewHolder(view) {
    private val bookCardAdapter = GoalBookCardAdapter(factory, binder)

    init {
        val binding = ItemGoalContainerBookCardBinding.bind(view)
        binding.root.adapter = bookCardAdapter
        // binding.root is the inner RecyclerView itself, since it takes the adapter directly;
        // updateLayoutManager receives the layout manager together with that view.
        updateLayoutManager(layoutManager, binding.root)
    }

    fun bind(item: GoalAchievedBookCardContainerAdapterItem) {
        bookCardAdapter.submitList(item.list)
    }
}
