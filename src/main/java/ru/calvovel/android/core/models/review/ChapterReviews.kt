package ru.calvovel.android.core.models.review

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable and serializable; only id carries an explicit serial name.
 */
@Serializable
data class ChapterReviews(
    @SerialName("id") override val id: Long,
    override val reviewableObjectTitle: String?,
    val chapterNumber: Int?,
    val bookId: Long?
) : ReviewableObject, Parcelable {
    /**
     * Reads must follow the write order exactly: id, title, then a presence flag before each
     * nullable number; a flag of 0 means null and no value follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeLong(id)
        dest.writeString(reviewableObjectTitle)
        // Each nullable field is written as a 1 flag plus its value, or a lone 0, so the reader
        // knows whether to consume the value.
        chapterNumber?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        bookId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterReviews> =
            object : Parcelable.Creator<ChapterReviews> {
                override fun createFromParcel(parcel: Parcel): ChapterReviews =
                    ChapterReviews(parcel)

                override fun newArray(size: Int): Array<ChapterReviews?> =
                    arrayOfNulls(size)
            }
    }
}
