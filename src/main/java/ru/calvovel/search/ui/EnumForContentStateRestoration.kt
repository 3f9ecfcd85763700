package ru.calvovel.search.ui

/**
 * Which kind of main search content was shown, kept in the saved state so the screen can come back
 * to the same kind of content after the process is recreated.
 */
enum class EnumForContentStateRestoration {
    DASHBOARD,
    SEARCH_WITH_HISTORY_AND_POPULAR_HINTS,
    SEARCH_WITH_SUGGESTIONS_FOR_QUERY,
    LOADING,
    DATA,
    ERROR,
}
