/*
 * ReaderBook carries what the reader needs for one book: its id, title, saved position, access
 * flags, source path and a format code checked against the companion constants. It can be built
 * from every field, through a shorter constructor that fixes isUserCustomBook to false, or from a
 * Uri and file name for a PDF the user opens. It is Parcelable and Serializable, and
 * fromJsonString rebuilds it from a JSON string with Gson.
 */
package ru.calvovel.android.core.models.reader

import android.net.Uri
import android.os.Parcelable
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReaderBook(
    var hubId: Long,
    var title: String?,
    var currentPosition: BookPosition?,
    var isNotSubscr: Boolean,
    var isSoftDrm: Boolean,
    var isMine: Boolean,
    var bookType: Int,
    var path: String?,
    var isDraft: Boolean,
    var needToShowAds: Boolean,
    var isUserCustomBook: Boolean = false,
    val isDraftFullFree: Boolean,
    val canShowDialogPositionOnStart: Boolean,
) : Parcelable {

    /**
     * These two counters are declared in the class body, outside the primary constructor, so the
     * data class equals, hashCode and copy ignore them, and Parcelize does not write them into the
     * parcel.
     */
    var positionPercent = 0
    var tmpPercent = 0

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
        canShowDialogPositionOnStart: Boolean,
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
        canShowDialogPositionOnStart
    )

    /**
     * The id is the absolute hash of the raw name, so the same name always gives the same id. The
     * title is the URL-decoded name, so "My%20Book.pdf" becomes "My Book.pdf". A malformed percent
     * escape makes URLDecoder throw IllegalArgumentException.
     */
    @Throws(UnsupportedEncodingException::class)
    constructor(uri: Uri, name: String) : this(
        hubId = Math.abs(name.hashCode()).toLong(),
        title = URLDecoder.decode(name, "UTF-8"),
        currentPosition = BookPosition(),
        isNotSubscr = true,
        isSoftDrm = false,
        isMine = false,
        bookType = BOOK_TYPE_PDF,
        path = uri.toString(),
        isDraft = false,
        needToShowAds = false,
        isUserCustomBook = true,
        isDraftFullFree = false,
        canShowDialogPositionOnStart = false
    )

    fun isFb2(): Boolean = this.bookType == BOOK_TYPE_FB2
    fun isFb3(): Boolean = this.bookType == BOOK_TYPE_FB3
    fun isPdf(): Boolean = this.bookType == BOOK_TYPE_PDF
    fun isEpub(): Boolean = this.bookType == BOOK_TYPE_EPUB
    fun isEncrypted(): Boolean = this.isSoftDrm
    /**
     * True only for a book that is neither subscribed nor owned; isNotSubscr=true with
     * isMine=false gives true.
     */
    fun isFragment(): Boolean = this.isNotSubscr && !this.isMine

    override fun toString(): String {
        return "ReaderBook(hubId=$hubId, title='$title', currentPosition=$currentPosition, " +
            "isNotSubscr=$isNotSubscr, isSoftDrm=$isSoftDrm, isMine=$isMine, bookType=$bookType, " +
            "path='$path', isDraft=$isDraft, needToShowAds=$needToShowAds, " +
            "positionPercent=$positionPercent, tmpPercent=$tmpPercent, " +
            "isUserCustomBook=$isUserCustomBook, isDraftFullFree=$isDraftFullFree, " +
            "canShowDialogPositionOnStart=$canShowDialogPositionOnStart)"
    }

    companion object {
        const val BOOK_TYPE_FB2 = 0
        const val BOOK_TYPE_FB3 = 1
        const val BOOK_TYPE_PDF = 2
        const val BOOK_TYPE_EPUB = 3

        /**
         * A null input, and any Throwable raised while parsing, both give null, so callers cannot
         * tell bad JSON from absent JSON.
         */
        fun fromJsonString(stringValue: String?): ReaderBook? {
            if (stringValue == null) {
                return null
            }
            return try {
                val gson = Gson()
                return gson.fromJson(stringValue, ReaderBook::class.java)
            } catch (t: Throwable) {
                null
            }
        }
    }
}
