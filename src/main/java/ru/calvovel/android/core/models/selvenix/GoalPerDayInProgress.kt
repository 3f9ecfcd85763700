package ru.calvovel.android.core.models.selvenix

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Progress for a day whose reading goal has been started; the same three fields are both
 * serialized by kotlinx.serialization and written to a Parcel by @Parcelize.
 */
@Serializable
@Parcelize
data class GoalPerDayInProgress(override val read: Int,
                                override val goalToRead: Int,
                                override val lastUpdatedData: Long) : GoalAchieveProgressPerDay,
    Parcelable
