/*
 * Adapter row carrying one day's goal progress.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay

class SelveNixDailyBlockAdapterItem(
    val goalAchieveProgress: GoalAchieveProgressPerDay
) : SelveNixDelegateAdapterItem {

    /**
     * hashCode is not overridden here, so each instance gets its own id even when the progress
     * values match.
     */
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any {
        return this
    }
}
