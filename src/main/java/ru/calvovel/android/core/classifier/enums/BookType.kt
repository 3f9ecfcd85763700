package ru.calvovel.android.core.classifier.enums

/**
 * ALIEN_GARDNERS shares value 4 with BOOK_FILE_TYPE_PDF, so compare within one code set.
 */
const val ALIEN_GARDNERS = 4
const val ALIEN_AZIMYT = 10
const val BOOK_FILE_TYPE_TEXT_AZIMYT = 20
const val BOOK_FILE_TYPE_PDF_AZIMYT = 21
const val ALIEN_TTS = 15
const val ALIEN_PDW = 11

/**
 * A book's origin (its alien code) or special file type; each entry is matched against the code
 * set it belongs to.
 */
enum class BookType(val code: Int) {
    GARDNERS(ALIEN_GARDNERS),
    AZIMYT(ALIEN_AZIMYT),
    TTS(ALIEN_TTS),
    PDW(ALIEN_PDW),
    TEXT_AZIMUT(BOOK_FILE_TYPE_TEXT_AZIMYT),
    PDF_AZIMUT(BOOK_FILE_TYPE_PDF_AZIMYT);

    fun isThisType(type: Int): Boolean = code == type
}
