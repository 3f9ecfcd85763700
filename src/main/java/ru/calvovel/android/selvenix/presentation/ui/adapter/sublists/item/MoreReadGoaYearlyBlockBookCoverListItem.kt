/*
 * Represents the view type 1 "more" cell; its id equals the count, because Int.hashCode returns
 * the value itself.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item

class MoreReadGoaYearlyBlockBookCoverListItem(val totalDestinatedBookCount: Int) :
    SelveNixListItem {

    override val id: Long = totalDestinatedBookCount.hashCode().toLong()
    override val viewType: Int = 1
}
