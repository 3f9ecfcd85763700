/*
 * Represents yearly goal progress in its not-started state, holding the read count, the goal count
 * and a last-updated value.
 */
package ru.calvovel.android.core.models.selvenix

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class GoalPerYearNotStarted(
    override val read: Int,
    override val goalToRead: Int,
    override val lastUpdatedData: Long
) : GoalAchieveProgressPerYear
