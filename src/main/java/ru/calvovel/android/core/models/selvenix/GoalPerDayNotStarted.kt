package ru.calvovel.android.core.models.selvenix

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Progress for a day whose reading goal has not started yet; same fields and parcel layout as
 * GoalPerDayInProgress.
 */
@Serializable
data class GoalPerDayNotStarted (override val read: Int,
                                 override val goalToRead: Int,
                                 override val lastUpdatedData: Long
) : GoalAchieveProgressPerDay, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must stay in step with createFromParcel; a reordering would swap values silently
     * rather than fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(read)
        dest.writeInt(goalToRead)
        dest.writeLong(lastUpdatedData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalPerDayNotStarted> = object : Parcelable.Creator<GoalPerDayNotStarted> {
            // Reads mirror writeToParcel: two ints, then the long timestamp.
            override fun createFromParcel(parcel: Parcel): GoalPerDayNotStarted {
                return GoalPerDayNotStarted(
                    read = parcel.readInt(),
                    goalToRead = parcel.readInt(),
                    lastUpdatedData = parcel.readLong())
            }

            override fun newArray(size: Int): Array<GoalPerDayNotStarted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
