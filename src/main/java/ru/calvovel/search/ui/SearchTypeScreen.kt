package ru.calvovel.search.ui

/** The result tabs of the filterable search, in the order they are shown. */
enum class SearchTypeScreen {
    ALL_BOOKS,
    GENRE,
    AUTHOR,
    SEQUENCE,
    COLLECTIONS
}
