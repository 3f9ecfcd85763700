/*
 * Carries the same three values as GoalAchieveProgressPerDay but is a separate sealed branch, so
 * "when" checks tell them apart.
 */
package ru.calvovel.android.core.models.selvenix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface GoalAchieveProgressPerYear : GoalAchieveProgress, Parcelable {
    val read: Int
    val goalToRead: Int
    val lastUpdatedData: Long
}
