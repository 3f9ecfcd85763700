package ru.calvovel.android.core.models.selvenix

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Progress for a day whose reading goal has been started; the same three fields are both
 * serialized by kotlinx.serialization and written to a Parcel by hand.
 */
@Serializable
data class GoalPerDayInProgress(override val read: Int,
                                override val goalToRead: Int,
                                override val lastUpdatedData: Long) : GoalAchieveProgressPerDay,
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel exactly, since a Parcel carries no
     * field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(read)
        dest.writeInt(goalToRead)
        dest.writeLong(lastUpdatedData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalPerDayInProgress> = object : Parcelable.Creator<GoalPerDayInProgress> {
            // Reads run in the order writeToParcel wrote them: read, goalToRead, lastUpdatedData.
            override fun createFromParcel(parcel: Parcel): GoalPerDayInProgress {
                return GoalPerDayInProgress(
                    read = parcel.readInt(),
                    goalToRead = parcel.readInt(),
                    lastUpdatedData = parcel.readLong())
            }

            override fun newArray(size: Int): Array<GoalPerDayInProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
