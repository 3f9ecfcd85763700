/*
 * Maps each SearchTypeScreen value to its tab title string resource and to its analytics TabId
 * through two extension properties. Neither `when` has an else branch, so adding a
 * SearchTypeScreen constant stops compilation until both mappings handle it.
 */
@file:JvmName("SearchFragmentKt")

package ru.calvovel.search.ui

import androidx.annotation.StringRes
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.search.R
import ru.calvovel.search.ui.SearchTypeScreen.*

@get:StringRes
val SearchTypeScreen.searchTabTitle: Int
    get() {
        return when (this) {
            ALL_RESULTS -> R.string.search_tab_title_all_results
            EBOOK -> R.string.search_tab_title_books
            AUDIOBOOK -> R.string.search_header_audiobooks
            BIBLIO -> R.string.search_title_from_biblio
            GENRE -> R.string.search_tab_title_genres_and_tags
            AUTHOR -> R.string.search_tab_title_authors
            SEQUENCE -> R.string.search_tab_title_series
            PODCAST -> R.string.store_podcasts_and_lectures
            COLLECTIONS -> R.string.search_tab_title_collections
            // All_BOOKS and ALL_BOOKS are separate constants but get the same title.
            All_BOOKS -> R.string.search_header_books
            ALL_BOOKS -> R.string.search_header_books
        }
    }

val SearchTypeScreen.analyticsTabId: TabId
    get() {
        // ALL_RESULTS, All_BOOKS and ALL_BOOKS all report TabId.ALL, so analytics cannot tell
        // these three tabs apart.
        return when (this) {
            ALL_RESULTS -> TabId.ALL
            EBOOK -> TabId.TEXT
            AUDIOBOOK -> TabId.AUDIO
            BIBLIO -> TabId.LIBRARIES
            GENRE -> TabId.GENRES_AND_TAGS
            AUTHOR -> TabId.AUTHORS
            SEQUENCE -> TabId.SERIES
            PODCAST -> TabId.PODCASTS
            COLLECTIONS -> TabId.SETS
            All_BOOKS -> TabId.ALL
            ALL_BOOKS -> TabId.ALL
        }
    }
