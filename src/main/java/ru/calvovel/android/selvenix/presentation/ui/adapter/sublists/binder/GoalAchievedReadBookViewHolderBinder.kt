/*
 * Binds achieved-book list items to their holders. It matches the holder's concrete class first,
 * then casts the item with as? to the type that holder accepts and calls bind only when the cast
 * succeeds.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.achieved.GoalAchievedBookCardLastRawViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.achieved.GoalAchievedBookCardViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardLastRawItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

class GoalAchievedReadBookViewHolderBinder : GoalAchieveViewHolderBinder {
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: SelveNixListItem) {
        // Dispatch is on the holder, not the item. No bind call is made when the item has the
        // wrong type or when the holder is neither of these two classes.
        when (viewHolder) {
            is GoalAchievedBookCardViewHolder -> {
                (listItem as? GoalAchievedBookCardListItem)?.let { viewHolder.bind(it) }
            }
            is GoalAchievedBookCardLastRawViewHolder -> {
                (listItem as? GoalAchievedBookCardLastRawItem)?.let { viewHolder.bind(it) }
            }
        }
    }
}
