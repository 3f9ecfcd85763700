package ru.calvovel.android.core.models

/**
 * The kind of a row in search results.
 */
enum class SearchType {
    BOOK,
    PERSON,
    SEQUENCE,
    COLLECTION,
    GENRE,
    TAG,
    HEADER,
    CORRECTION,
}
