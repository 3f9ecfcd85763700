package ru.calvovel.android.core.models.selvenix

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Finished state of a yearly reading goal. Parcelable is hand-written, so any new property must be
 * added to both writeToParcel and CREATOR.
 */
@Serializable
data class GoalPerYearFinished(override val read: Int, override val goalToRead: Int, override val lastUpdatedData: Long) :
    GoalAchieveProgressPerYear {
    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: two ints, then a long;
        // reordering swaps read and goalToRead silently.
        dest.run {
            writeInt(read)
            writeInt(goalToRead)
            writeLong(lastUpdatedData)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoalPerYearFinished> =
            object : Parcelable.Creator<GoalPerYearFinished> {
                override fun createFromParcel(parcel: Parcel): GoalPerYearFinished {
                    return GoalPerYearFinished(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<GoalPerYearFinished?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
