package ru.calvovel.android.core.models.selvenix

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Finished state of a yearly reading goal. Parcelable comes from @Parcelize, so it follows the
 * constructor properties.
 */
@Serializable
@Parcelize
data class GoalPerYearFinished(override val read: Int, override val goalToRead: Int, override val lastUpdatedData: Long) :
    GoalAchieveProgressPerYear
