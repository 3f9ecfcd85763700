package ru.calvovel.android.news.utils

/**
 * Null or any unlisted code, including letter case variants, maps to UNKNOWN.
 */
fun String?.toNewsType() = when (this) {
    "a" -> NewsType.AUTHOR
    "b" -> NewsType.BOOK
    "c" -> NewsType.COLLECTION
    "ad" -> NewsType.AD
    else -> NewsType.UNKNOWN
}

/**
 * Kind of news item, by its "type" code (see toNewsType).
 */
enum class NewsType {
    AUTHOR,
    BOOK,
    COLLECTION,
    AD,
    UNKNOWN
}
