/*
 * Holds a day's progress for a reading goal that has not started, using the same three fields as
 * GoalPerDayInProgress.
 */
package ru.calvovel.android.core.models.selvenix

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Only the class type tells this state apart from the in-progress one, since their fields match.
 */
@Serializable
@Parcelize
data class GoalPerDayNotStarted (override val read: Int,
                                 override val goalToRead: Int,
                                 override val lastUpdatedData: Long
) : GoalAchieveProgressPerDay, Parcelable
