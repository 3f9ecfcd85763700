/*
 * Binds the yearly block's cells by holder class: book covers, a more cell and stub covers each
 * take their matching item type through an as? cast. Any mismatch leaves the holder without a bind
 * call. The holder classes are the ones that the yearly block factory creates for view types 0 to
 * 2.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.MoreReadGoaYearlyBlockBookCoverListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixYearlyBlockStubCoverListItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockBookCoverViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockMoreViewHolder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockStubCoverViewHolder

/**
 * Has an empty constructor and keeps no state, so one instance can handle any number of bind
 * calls.
 */
class SelveNixYearlyBlockBookCoverViewHolderBinder(
) : GoalAchieveViewHolderBinder {
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: SelveNixListItem) {
        // Book cover holders take the same GoalAchievedBookCardListItem type that the
        // achieved-book binder uses. A stub holder given any other item gets no bind call.
        when (viewHolder) {
            is SelveNixYearlyBlockBookCoverViewHolder -> {
                (listItem as? GoalAchievedBookCardListItem)?.let { viewHolder.bind(it) }
            }
            is SelveNixYearlyBlockMoreViewHolder -> {
                (listItem as? MoreReadGoaYearlyBlockBookCoverListItem)?.let { viewHolder.bind(it) }
            }
            is SelveNixYearlyBlockStubCoverViewHolder -> {
                (listItem as? SelveNixYearlyBlockStubCoverListItem)?.let { viewHolder.bind(it) }
            }
        }
    }
}
