package ru.calvovel.android.bookcard.domain

/** The format label of a book card's type row. */
enum class Label {
    PDF,
    DRAFT,
    PDF_DRAFT,
    PODCAST,
    UNKNOWN
}
