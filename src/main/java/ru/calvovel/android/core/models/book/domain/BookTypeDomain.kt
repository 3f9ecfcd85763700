package ru.calvovel.android.core.models.book.domain

/**
 * The type of a book's alternative version, by the art type number that the API and the local
 * book tables use; a number with no entry here is [UNKNOWN].
 */
enum class BookTypeDomain(val number: Int) {
    TEXT(0),
    AUDIO(1),
    PAPER(2),
    UNKNOWN(-1);

    companion object {
        fun fromInt(value: Int): BookTypeDomain = entries.firstOrNull { it.number == value } ?: UNKNOWN
    }
}
