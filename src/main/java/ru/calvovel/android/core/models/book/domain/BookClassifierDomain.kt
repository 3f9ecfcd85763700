/*
 * Answers DRM, format and source questions about a book by matching its integer codes through the
 * enum helpers isThisType and isThisFormat. DRM comes from drmType, and file format from bookType,
 * which is checked against both BookFormat and BookType values. Source checks such as Azimyt,
 * Gardners, PDW and TTS read alien instead. toString gathers six of these answers into one
 * readable line for logging.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.classifier.enums.BookDrmType
import ru.calvovel.android.core.classifier.enums.BookFormat
import ru.calvovel.android.core.classifier.enums.BookType

@AllOpen
class BookClassifierDomain(
    val drmType: Int,
    val bookType: Int,
    val isAudio: Boolean,
    val alien: Int
) {
    fun hasDrm(): Boolean {
        // Any drmType that BookDrmType.NO does not match counts as DRM, including codes that no
        // other DRM type matches.
        return !BookDrmType.NO.isThisType(drmType)
    }

    fun hasDrmType(bookDrmType: BookDrmType): Boolean {
        return bookDrmType.isThisType(drmType)
    }

    fun isAnyFb(): Boolean {
        // True for FB3 or FB2 formats, or when the same bookType code matches the BookType
        // TEXT_AZIMUT.
        return BookFormat.FB_3.isThisFormat(bookType) || BookFormat.FB_2.isThisFormat(bookType) ||
                BookType.TEXT_AZIMUT.isThisType(bookType)
    }

    fun isAzimytBook(): Boolean {
        return BookType.AZIMYT.isThisType(alien)
    }

    fun isEpub(): Boolean {
        return BookFormat.EPUB.isThisFormat(bookType)
    }

    fun isGardnersBook(): Boolean {
        return BookType.GARDNERS.isThisType(alien)
    }

    fun isNativeEpub(): Boolean {
        return BookFormat.NATIVE_EPUB.isThisFormat(bookType)
    }

    fun isPdf(): Boolean {
        // A PDF either by format or by the BookType PDF_AZIMUT code, both read from bookType.
        return BookFormat.PDF.isThisFormat(bookType) || BookType.PDF_AZIMUT.isThisType(bookType)
    }

    fun isPdwBook(): Boolean {
        return BookType.PDW.isThisType(alien)
    }

    fun isTtsAudioBook(): Boolean {
        // Both conditions must hold, so a text book whose alien matches TTS still gives false.
        return isAudio && BookType.TTS.isThisType(alien)
    }

    override fun toString(): String {
        val hasDrm = this.hasDrm()
        val isAnyFb = this.isAnyFb()
        val isEpub = this.isEpub()
        val isPdf = this.isPdf()
        val isTtsAudioBook = this.isTtsAudioBook()
        val isNativeEpub = this.isNativeEpub()
        val sbuilder = StringBuilder()
        sbuilder.append("BookClassifier ( hasDrm = ").append(hasDrm).append(", ")
        sbuilder.append("isAnyFb = ").append(isAnyFb).append(", ")
        sbuilder.append("isEpub = ").append(isEpub).append(", ")
        sbuilder.append("isPdf = ").append(isPdf).append(", ")
        sbuilder.append("isTtsAudioBook = ").append(isTtsAudioBook).append(", ")
        sbuilder.append("hasDrisNativeEpubm = ").append(isNativeEpub).append(" )")
        return sbuilder.toString()
    }
}
