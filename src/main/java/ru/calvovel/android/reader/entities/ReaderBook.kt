/*
 * Mutable Parcelable record describing a book for the reader: its id, title, saved position,
 * access flags, format code and storage path. It is built directly, from a Uri plus file name for
 * a user-picked file, or rebuilt from a Parcel filled by writeToParcel. Both Parcel paths must
 * keep the same field order. The format checks compare bookType with the companion constants.
 * Equality and hashing cover only the primary-constructor properties, so the percent counters and
 * the custom-book flag never affect them.
 */
package ru.calvovel.android.reader.entities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.net.URLDecoder
import kotlin.math.abs

data class ReaderBook (
        var hubId: Long,
        var title: String,
        var currentPosition: BookPosition?,
        var isNotSubscr: Boolean,
        var isSoftDrm: Boolean,
        var isMine: Boolean,
        var bookType: Int,
        var path: String,
        var isDraft: Boolean,
        var needToShowAds: Boolean
) : Parcelable {

    /**
     * Nine-argument form that always sets needToShowAds to false.
     */
    constructor(hubId: Long,
                title: String,
                currentPosition: BookPosition?,
                isNotSubscr: Boolean,
                isSoftDrm: Boolean,
                isMine: Boolean,
                bookType: Int,
                path: String,
                isDraft: Boolean
    ) : this(hubId, title, currentPosition, isNotSubscr, isSoftDrm, isMine, bookType, path, isDraft, false)

    /**
     * Builds a book from a picked file. The id is the absolute hash of the raw name, and the title
     * is the URL-decoded name, so "My%20Book" becomes "My Book". The position starts empty, the
     * format code is 1 (FB3) and the path is the Uri string.
     */
    constructor(uri: Uri, name: String) : this(
            abs(name.hashCode()).toLong(), URLDecoder.decode(name, "UTF-8"), BookPosition(),
            true, false, false, 1, uri.toString(), false
    ) {
        // Set after delegation because isUserCustomBook is a body property, not a constructor
        // parameter.
        isUserCustomBook = true
    }

    var positionPercent = 0
    var tmpPercent = 0
    var isUserCustomBook = false

    fun isEpub(): Boolean {
        return bookType == BOOK_TYPE_EPUB
    }

    fun isFb2(): Boolean {
        return bookType == BOOK_TYPE_FB2
    }

    fun isFb3(): Boolean {
        return bookType == BOOK_TYPE_FB3
    }

    fun isPdf(): Boolean {
        return bookType == BOOK_TYPE_PDF
    }

    fun isEncrypted(): Boolean {
        return isSoftDrm
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A null title or path string
     * makes the !! throw.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readParcelable<BookPosition>(BookPosition::class.java.classLoader),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readInt(),
        source.readString()!!,
        1 == source.readInt()
    ) {
        // These two flags are read after the primary constructor runs, matching the last two
        // writes in the same order.
        isUserCustomBook = 1 == source.readInt()
        needToShowAds = 1 == source.readInt()
    }

    override fun toString(): String {
        return "ReaderBook(hubId=$hubId, title='$title', currentPosition=$currentPosition, " +
                "isNotSubscr=$isNotSubscr, isSoftDrm=$isSoftDrm, isMine=$isMine, " +
                "bookType=$bookType, path='$path', isDraft=$isDraft, " +
                "needToShowAds=$needToShowAds, positionPercent=$positionPercent, " +
                "tmpPercent=$tmpPercent, isUserCustomBook=$isUserCustomBook)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(hubId)
        writeString(title)
        // A null position is written as a null marker, which readParcelable returns as null.
        writeParcelable(currentPosition, 0)
        writeInt((if (isNotSubscr) 1 else 0))
        writeInt((if (isSoftDrm) 1 else 0))
        writeInt((if (isMine) 1 else 0))
        writeInt(bookType)
        writeString(path)
        writeInt(if (isDraft) 1 else 0)
        writeInt(if (isUserCustomBook) 1 else 0)
        writeInt(if (needToShowAds) 1 else 0)
    }

    /**
     * Compares the ten primary-constructor properties only. Two books differing just in
     * positionPercent, tmpPercent or isUserCustomBook are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReaderBook) return false

        if (hubId != other.hubId) return false
        if (title != other.title) return false
        if (currentPosition != other.currentPosition) return false
        if (isNotSubscr != other.isNotSubscr) return false
        if (isSoftDrm != other.isSoftDrm) return false
        if (isMine != other.isMine) return false
        if (bookType != other.bookType) return false
        if (path != other.path) return false
        if (isDraft != other.isDraft) return false
        if (needToShowAds != other.needToShowAds) return false
        return true
    }

    /**
     * Matches equals field for field. Each value is folded in with multiplier 31, booleans count
     * as 1 or 0, and a null position counts as 0.
     */
    override fun hashCode(): Int {
        var result = hubId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (currentPosition?.hashCode() ?: 0)
        result = 31 * result + (if (isNotSubscr) 1 else 0)
        result = 31 * result + (if (isSoftDrm) 1 else 0)
        result = 31 * result + (if (isMine) 1 else 0)
        result = 31 * result + bookType
        result = 31 * result + path.hashCode()
        result = 31 * result + (if (isDraft) 1 else 0)
        result = 31 * result + (if (needToShowAds) 1 else 0)
        return result
    }

    companion object {
        const val BOOK_TYPE_FB2 = 0
        const val BOOK_TYPE_FB3 = 1
        const val BOOK_TYPE_PDF = 2
        const val BOOK_TYPE_EPUB = 3

        @JvmField
        val CREATOR: Parcelable.Creator<ReaderBook> = object : Parcelable.Creator<ReaderBook> {
            override fun createFromParcel(source: Parcel): ReaderBook = ReaderBook(source)

            override fun newArray(size: Int): Array<ReaderBook?> = arrayOfNulls(size)
        }
    }
}
