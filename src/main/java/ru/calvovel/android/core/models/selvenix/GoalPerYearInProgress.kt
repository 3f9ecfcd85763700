package ru.calvovel.android.core.models.selvenix

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * In-progress state of a yearly goal; same three fields and parcel layout as GoalPerYearFinished,
 * so the concrete class decides the state.
 */
@Serializable
data class GoalPerYearInProgress(override val read: Int, override val goalToRead: Int, override val lastUpdatedData: Long) :
    GoalAchieveProgressPerYear {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order is the wire format: read, goalToRead, lastUpdatedData. createFromParcel
        // reads positionally in this order.
        dest.run {
            writeInt(read)
            writeInt(goalToRead)
            writeLong(lastUpdatedData)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalPerYearInProgress> =
            object : Parcelable.Creator<GoalPerYearInProgress> {
                override fun createFromParcel(parcel: Parcel): GoalPerYearInProgress {
                    return GoalPerYearInProgress(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<GoalPerYearInProgress?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
