/*
 * Maps integer book file type codes to format entries, with UNKNOWN holding the negative code.
 */
package ru.calvovel.android.core.classifier.enums

const val BOOK_FILE_TYPE_FB2 = 0
const val BOOK_FILE_TYPE_EPUB = 3
const val BOOK_FILE_TYPE_PDF = 4
const val BOOK_FILE_TYPE_FB3 = 5
const val BOOK_FILE_TYPE_UNKNOWN = -1

const val BOOK_FILE_TYPE_NATIVE_EPUB = 24

/** A book file's format, by its file type code. */
enum class BookFormat(val code: Int) {
    FB_2(BOOK_FILE_TYPE_FB2),
    EPUB(BOOK_FILE_TYPE_EPUB),
    PDF(BOOK_FILE_TYPE_PDF),
    FB_3(BOOK_FILE_TYPE_FB3),
    NATIVE_EPUB(BOOK_FILE_TYPE_NATIVE_EPUB),
    UNKNOWN(BOOK_FILE_TYPE_UNKNOWN);

    /**
     * Matching is exact equality, so a code with no entry, such as 1, matches no format.
     */
    fun isThisFormat(bookType: Int): Boolean = code == bookType
}
