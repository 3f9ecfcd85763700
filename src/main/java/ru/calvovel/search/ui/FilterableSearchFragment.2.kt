package ru.calvovel.search.ui

import androidx.annotation.StringRes
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.android.strings.R

/**
 * Exhaustive when with no else branch, so adding a SearchTypeScreen value fails compilation here
 * until it gets an analytics tab id.
 */
val SearchTypeScreen.analyticsTabId: TabId
    get() = when (this) {
        SearchTypeScreen.GENRE -> TabId.GENRES_AND_TAGS
        SearchTypeScreen.AUTHOR -> TabId.AUTHORS
        SearchTypeScreen.SEQUENCE -> TabId.SERIES
        SearchTypeScreen.ALL_BOOKS -> TabId.ALL
        SearchTypeScreen.COLLECTIONS -> TabId.SETS
    }

/**
 * String resource id for the tab title; ALL_BOOKS reuses the books header string rather than a
 * tab-specific one.
 */
@get:StringRes
val SearchTypeScreen.searchTabTitle: Int
    get() = when (this) {
        SearchTypeScreen.GENRE -> R.string.search_tab_title_genres_and_tags
        SearchTypeScreen.AUTHOR -> R.string.search_tab_title_authors
        SearchTypeScreen.SEQUENCE -> R.string.search_tab_title_series
        SearchTypeScreen.ALL_BOOKS -> R.string.search_header_books
        SearchTypeScreen.COLLECTIONS -> R.string.search_tab_title_collections
    }
