/*
 * Data class implementing GoalAchieveProgressPerDay, whose three constructor values back the
 * interface properties and define equality.
 */
package ru.calvovel.android.core.models.selvenix

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class GoalPerDayFinished(
    override val read: Int,
    override val goalToRead: Int,
    override val lastUpdatedData: Long
): GoalAchieveProgressPerDay
