/*
 * Holds three nullable goal states: per-day progress, per-year progress, or none. Nothing limits
 * how many of them are set.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalNone

class SelveNixAdapterItem(
    val goalAchieveProgressPerDay: GoalAchieveProgressPerDay?,
    val goalAchieveProgressPerYear: GoalAchieveProgressPerYear?,
    val goalNone: GoalNone?
) : MyBooksDelegateAdapterItem {

    /**
     * Not a data class, so the id comes from instance identity; two items with equal goals still
     * get different ids.
     */
    override fun id(): Long {
        return this.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
