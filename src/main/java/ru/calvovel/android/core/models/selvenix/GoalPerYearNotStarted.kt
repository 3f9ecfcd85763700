package ru.calvovel.android.core.models.selvenix

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class GoalPerYearNotStarted(
    override val read: Int,
    override val goalToRead: Int,
    override val lastUpdatedData: Long
) : GoalAchieveProgressPerYear {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel: int, int, long. Reordering
     * either side silently swaps read and goalToRead.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(read)
        dest.writeInt(goalToRead)
        dest.writeLong(lastUpdatedData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalPerYearNotStarted> = object : Parcelable.Creator<GoalPerYearNotStarted> {
            // Reads follow the write order exactly, so no field tags are stored in the parcel.
            override fun createFromParcel(parcel: Parcel) = GoalPerYearNotStarted(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
            )

            override fun newArray(size: Int): Array<GoalPerYearNotStarted?> = arrayOfNulls(size)
        }
    }
}
