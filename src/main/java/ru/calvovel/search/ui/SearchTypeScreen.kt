package ru.calvovel.search.ui

/** The result tabs of the filterable search, in the order they are shown. */
enum class SearchTypeScreen {
    ALL_BOOKS,
    GENRE,
    AUTHOR,
    SEQUENCE,
    COLLECTIONS,
    ALL_RESULTS,
    EBOOK,
    AUDIOBOOK,
    BIBLIO,
    PODCAST,
    All_BOOKS
}
