/*
 * Header row carrying yearly goal progress and its year.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear

class GoalAchievedHeaderAdapterItem(
    val goalAchieveProgress: GoalAchieveProgressPerYear,
    val year: Int
) : SelveNixDelegateAdapterItem {

    /**
     * hashCode is not overridden here, so this id belongs to the instance, not to its field
     * values.
     */
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any {
        return this
    }
}
