package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

/**
 * The book covers of a reading goal: the factory makes a holder for each item's view type and the
 * binder fills it.
 */
class GoalBookCardAdapter(
    private val factory: GoalAchieveViewHolderFactory,
    private val binder: GoalAchieveViewHolderBinder,
) : ListAdapter<SelveNixListItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        factory.createViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binder.bindViewHolder(holder, getItem(position))
    }

    private object DiffCallback : DiffUtil.ItemCallback<SelveNixListItem>() {
        override fun areItemsTheSame(oldItem: SelveNixListItem, newItem: SelveNixListItem): Boolean =
            oldItem.viewType == newItem.viewType && oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: SelveNixListItem, newItem: SelveNixListItem): Boolean =
            oldItem == newItem
    }
}
