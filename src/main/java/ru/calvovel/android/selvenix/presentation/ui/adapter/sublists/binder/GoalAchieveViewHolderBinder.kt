/*
 * Contract for pushing one list item into a RecyclerView holder, where implementations dispatch on
 * the holder's runtime type.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

interface GoalAchieveViewHolderBinder {
    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: SelveNixListItem)
}
