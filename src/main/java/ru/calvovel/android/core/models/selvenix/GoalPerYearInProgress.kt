/*
 * Holds the in-progress state of a yearly reading goal as the read count, the target and
 * lastUpdatedData.
 */
package ru.calvovel.android.core.models.selvenix

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The serialized and parcelled forms both come from the three constructor properties.
 */
@Serializable
@Parcelize
data class GoalPerYearInProgress(override val read: Int, override val goalToRead: Int, override val lastUpdatedData: Long) :
    GoalAchieveProgressPerYear
