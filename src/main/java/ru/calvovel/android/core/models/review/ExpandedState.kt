/*
 * Holds two review counts and carries them across a Parcel by hand: writeToParcel stores
 * previousCount and then nextCount, and CREATOR rebuilds the object through the private
 * constructor, which reads them back in that same order.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcel
import android.os.Parcelable

/**
 * @property previousCount Количество рецензий изначально отображенных нашим приложением
 * @property nextCount Количество рецензий, которые будут отображены дополнительно
 */
data class ExpandedState(
    val previousCount: Int,
    val nextCount: Int
) : Parcelable {
    /**
     * Reads must mirror writeToParcel; swapping the two reads would silently exchange the counts,
     * since both are plain ints.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(previousCount)
        dest.writeInt(nextCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandedState> =
            object : Parcelable.Creator<ExpandedState> {
                override fun createFromParcel(parcel: Parcel): ExpandedState =
                    ExpandedState(parcel)

                override fun newArray(size: Int): Array<ExpandedState?> =
                    arrayOfNulls(size)
            }
    }
}
