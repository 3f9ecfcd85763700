package ru.calvovel.android.analytic.manager.events

/**
 * Where the user tapped into search; the title goes with the search click event.
 */
enum class SearchClickFrom(val title: String) {
    SEARCH_CLICK_FROM_BOTTOM_BAR("bottom_bar"),
    SEARCH_CLICK_FROM_GENRES("genres"),
    SEARCH_CLICK_FROM_MY_BOOKS("my_books"),
    SEARCH_CLICK_FROM_SEARCH_FIELD("search_field")
}
