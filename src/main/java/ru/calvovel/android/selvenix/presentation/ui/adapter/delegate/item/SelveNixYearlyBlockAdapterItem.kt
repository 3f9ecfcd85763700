/*
 * Yearly block row holding a year, its goal progress and the SelveNixListItem entries shown inside
 * it.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

class SelveNixYearlyBlockAdapterItem(
    val goalAchieveProgress: GoalAchieveProgressPerYear,
    val list: List<SelveNixListItem>,
    val year: Int
) : SelveNixDelegateAdapterItem {

    /**
     * With the default identity hashCode, neither the list contents nor the year affect this id.
     */
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any {
        return this
    }
}
