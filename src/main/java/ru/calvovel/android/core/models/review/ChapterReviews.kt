package ru.calvovel.android.core.models.review

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable and serializable; only id carries an explicit serial name.
 */
@Serializable
@Parcelize
data class ChapterReviews(
    @SerialName("id") override val id: Long,
    override val reviewableObjectTitle: String?,
    val chapterNumber: Int?,
    val bookId: Long?
) : ReviewableObject {
    /**
     * The parcel form is written by hand (the sealed parent is @Parcelize, so it goes through a
     * Parceler). Reads must follow the write order exactly: id, title, then a presence flag before
     * each nullable number; a flag of 0 means null and no value follows.
     */
    companion object : Parceler<ChapterReviews> {
        override fun create(parcel: Parcel): ChapterReviews = ChapterReviews(
            parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readLong() else null
        )

        override fun ChapterReviews.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(reviewableObjectTitle)
            // Each nullable field is written as a 1 flag plus its value, or a lone 0, so the reader
            // knows whether to consume the value.
            chapterNumber?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            bookId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
        }
    }
}
