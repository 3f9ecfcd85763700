/*
 * Placeholder cover cell of view type 2; its id equals the position, since Int.hashCode returns
 * the value unchanged.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item

class SelveNixYearlyBlockStubCoverListItem(val coverPosition: Int) :
    SelveNixListItem {

    override val id: Long = coverPosition.hashCode().toLong()
    override val viewType: Int = 2
}
