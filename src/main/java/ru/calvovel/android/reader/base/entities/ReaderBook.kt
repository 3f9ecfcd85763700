/*
 * Holds what the reader needs about one book: identity, title, saved position, access flags,
 * format code and storage path. Instances travel between Android components as Parcelables and to
 * and from JSON through Gson, via fromJsonString here and the toJsonString extension beside it.
 * The format code drives the isFb2, isFb3, isPdf and isEpub checks. Equality and hashing cover
 * only the twelve constructor fields and leave out the two progress percentages.
 */
package ru.calvovel.android.reader.base.entities

import android.net.Uri
import android.os.Parcelable

import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import kotlin.jvm.JvmOverloads

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReaderBook(
    var hubId: Long,
    var title: String?,
    var currentPosition: BookPosition?,
    var isNotSubscr: Boolean,
    /**
     * Soft DRM flag, also exposed as [isEncrypted].
     */
    var isSoftDrm: Boolean,
    var isMine: Boolean,
    var bookType: Int,
    var path: String?,
    var isDraft: Boolean,
    var needToShowAds: Boolean,
    var isUserCustomBook: Boolean = false,
    val isDraftFullFree: Boolean,
) : Parcelable {
    /**
     * Declared outside the primary constructor, so Parcelize does not write it to the parcel and
     * equals and hashCode ignore it, while Gson still serializes it as a field.
     */
    var positionPercent: Int = 0
    var tmpPercent: Int = 0

    val isEncrypted: Boolean
        get() = isSoftDrm

    // a fragment is a non-subscription book that the user doesn't own
    val isFragment: Boolean
        get() = isNotSubscr && !isMine

    val isFb2: Boolean
        get() = bookType == BOOK_TYPE_FB2

    val isFb3: Boolean
        get() = bookType == BOOK_TYPE_FB3

    val isPdf: Boolean
        get() = bookType == BOOK_TYPE_PDF

    val isEpub: Boolean
        get() = bookType == BOOK_TYPE_EPUB

    /**
     * Constructor for Java callers that always sets isUserCustomBook to false.
     */
    @JvmOverloads
    constructor(
        hubId: Long,
        title: String?,
        currentPosition: BookPosition?,
        isNotSubscr: Boolean,
        isSoftDrm: Boolean,
        isMine: Boolean,
        bookType: Int,
        path: String?,
        isDraft: Boolean,
        needToShowAds: Boolean = false,
        isDraftFullFree: Boolean,
    ) : this(
        hubId,
        title,
        currentPosition,
        isNotSubscr,
        isSoftDrm,
        isMine,
        bookType,
        path,
        isDraft,
        needToShowAds,
        false,
        isDraftFullFree,
    )

    /**
     * Builds a book from a URI and a raw name. hubId is the absolute value of the name's hash, and
     * the title is the URL-decoded name, so "My%20Book" becomes "My Book". The book is marked as a
     * user custom FB3 book that is neither owned nor a subscription, so isFragment is true.
     */
    @Throws(UnsupportedEncodingException::class)
    constructor(uri: Uri, name: String) : this(
        Math.abs(name.hashCode()).toLong(),
        URLDecoder.decode(name, "UTF-8"),
        BookPosition(),
        true,
        false,
        false,
        BOOK_TYPE_FB3,
        uri.toString(),
        false,
        false,
        true,
        false,
    )

    /**
     * Combines the same twelve fields that equals compares, in declaration order, with multiplier
     * 31; the progress percentages are left out so that equal books hash alike.
     */
    override fun hashCode(): Int =
        ((((((((((31 * hubId.hashCode() + (title?.hashCode()
            ?: 0)) * 31 + (currentPosition?.hashCode() ?: 0)) * 31 + isNotSubscr.hashCode()) * 31 + isSoftDrm.hashCode()) * 31 + isMine.hashCode()) * 31 + bookType) * 31 + (path?.hashCode()
            ?: 0)) * 31 + isDraft.hashCode()) * 31 + needToShowAds.hashCode()) * 31 + isUserCustomBook.hashCode()) * 31 + isDraftFullFree.hashCode()

    override fun toString(): String {
        return "ReaderBook(hubId=$hubId, title='$title', currentPosition=$currentPosition, isNotSubscr=$isNotSubscr," +
                " isSoftDrm=$isSoftDrm, isMine=$isMine, bookType=$bookType, path='$path', isDraft=$isDraft, needToShowAds=$needToShowAds," +
                " positionPercent=$positionPercent, tmpPercent=$tmpPercent, isUserCustomBook=$isUserCustomBook)isDraftFullFree=$isDraftFullFree: Boolean)"
    }

    /**
     * Books that differ only in positionPercent or tmpPercent compare equal.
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
        if (isUserCustomBook != other.isUserCustomBook) return false

        return isDraftFullFree == other.isDraftFullFree
    }

    companion object {
        /**
         * Format codes stored in bookType; any other value makes all four format checks false.
         */
        const val BOOK_TYPE_FB2 = 0
        const val BOOK_TYPE_FB3 = 1
        const val BOOK_TYPE_PDF = 2
        const val BOOK_TYPE_EPUB = 3

        /**
         * creates reader book from json string
         *
         * @param stringValue - string to parse
         * @return reader book instance. If an error occurs, returns null
         */
        fun fromJsonString(stringValue: String?): ReaderBook? =
            stringValue?.let { runCatching { Gson().fromJson(it, ReaderBook::class.java) }.getOrNull() }
    }

    override fun describeContents(): Int = 0
}
