/*
 * Sealed branch of GoalAchieveProgress whose states carry read and goalToRead counts plus a Long
 * lastUpdatedData.
 */
package ru.calvovel.android.core.models.selvenix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface GoalAchieveProgressPerDay : GoalAchieveProgress, Parcelable {
    val read: Int
    val goalToRead: Int
    val lastUpdatedData: Long
}
