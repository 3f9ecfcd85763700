package ru.calvovel.android.core.classifier

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.classifier.enums.BookDrmType
import ru.calvovel.android.core.classifier.enums.BookFormat
import ru.calvovel.android.core.classifier.enums.BookType
import ru.calvovel.android.core.models.book.BookInfo

/**
 * Wrapper for BookInfo class for determine book type.
 * More methods available in [BookType] and [BookFormat] enum.
 */
@AllOpen
class BookClassifier(private val bookLazy: Lazy<BookInfo>) {
    /**
     * Wraps an already loaded BookInfo so both constructors share the lazy path.
     */
    constructor(bookInfo: BookInfo) : this(lazy { bookInfo })

    /**
     * The book is resolved on the first check that needs it; later checks reuse the same value.
     */
    private fun getBook(): BookInfo {
        return bookLazy.value
    }

    fun hasDrmType(bookDrmType: BookDrmType) = bookDrmType.isThisType(getBook().drmType)

    /**
     * A book counts as having DRM whenever its type is anything other than NO.
     */
    fun hasDrm() = !BookDrmType.NO.isThisType(getBook().drmType)

    fun isAzimytBook() = BookType.AZIMYT.isThisType(getBook().alien)

    fun isPdwBook() = BookType.PDW.isThisType(getBook().alien)

    fun isGardnersBook() = BookType.GARDNERS.isThisType(getBook().alien)

    /**
     * Books distributed by an outside publisher (Gardners, Azimyt or PDW).
     */
    val isAlienPublisher: Boolean
        get() = isGardnersBook() || isAzimytBook() || isPdwBook()

    /**
     * Both the audio flag and the TTS source must hold; a non-audio TTS entry is false.
     */
    val isTtsAudioBook: Boolean
        get() = getBook().isAudio && BookType.TTS.isThisType(getBook().alien)

    /**
     * A list book carries no draft flag or expected character count, so only a subclass of
     * BookInfo that holds one reports a draft, by overriding BookInfo.isDraft.
     */
    val isDraft: Boolean
        get() = false

    val isEpub: Boolean
        get() = BookFormat.EPUB.isThisFormat(getBook().bookType)

    val isNativeEpub: Boolean
        get() = BookFormat.NATIVE_EPUB.isThisFormat(getBook().bookType)

    /**
     * Also true for the TEXT_AZIMUT type, matched against the format field rather than the source
     * field.
     */
    val isAnyFb: Boolean
        get() = BookFormat.FB_3.isThisFormat(getBook().bookType) || BookFormat.FB_2.isThisFormat(getBook().bookType) || BookType.TEXT_AZIMUT.isThisType(getBook().bookType)

    val isPdf: Boolean
        get() = BookFormat.PDF.isThisFormat(getBook().bookType) || BookType.PDF_AZIMUT.isThisType(getBook().bookType)

}
