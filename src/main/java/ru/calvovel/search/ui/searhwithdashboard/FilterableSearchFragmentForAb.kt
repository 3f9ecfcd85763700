package ru.calvovel.search.ui.searhwithdashboard

import androidx.annotation.StringRes
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.search.R
import ru.calvovel.search.ui.SearchTypeScreen

/**
 * Exhaustive when over the enum: adding a SearchTypeScreen value fails compilation until a tab id
 * is mapped here.
 */
val SearchTypeScreen.analyticsTabId: TabId
    get() {
        return when (this) {
            SearchTypeScreen.GENRE -> TabId.GENRES_AND_TAGS
            SearchTypeScreen.AUTHOR -> TabId.AUTHORS
            SearchTypeScreen.SEQUENCE -> TabId.SERIES
            SearchTypeScreen.ALL_BOOKS -> TabId.ALL
            SearchTypeScreen.COLLECTIONS -> TabId.SETS
        }
    }

/**
 * Returns a string resource id; resolve it with a Context before display.
 */
@get:StringRes
val SearchTypeScreen.searchTabTitle: Int
    get() {
        return when (this) {
            SearchTypeScreen.GENRE -> R.string.search_tab_title_genres_and_tags
            SearchTypeScreen.AUTHOR -> R.string.search_tab_title_authors
            SearchTypeScreen.SEQUENCE -> R.string.search_tab_title_series
            // All books reuses the generic books header string instead of a tab-specific one.
            SearchTypeScreen.ALL_BOOKS -> R.string.search_header_books
            SearchTypeScreen.COLLECTIONS -> R.string.search_tab_title_collections
        }
    }
