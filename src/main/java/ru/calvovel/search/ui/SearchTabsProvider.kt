/*
 * Builds, once at construction, the ordered list of search tabs for this app and user, and maps a
 * tab position to its analytics name. The init block reads the app configuration, the filters
 * flag, whether the account is a library user and one remote config key. It stores the result in
 * the read-only pages list, so later changes to those inputs do not change the tabs.
 * getPageTitleForAnalytics indexes into that same list, so positions must match the order built in
 * init.
 */
package ru.calvovel.search.ui

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.filters.domain.IsFiltersEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class SearchTabsProvider(
    appConfigurationProvider: AppConfigurationProvider,
    accountProvider: AccountProvider,
    remoteConfig: RemoteConfig,
    isFiltersEnabledUseCase: IsFiltersEnabledUseCase,
) {

    val pages: List<SearchTypeScreen>

    init {
        // Read only once here, so turning filters on or off later does not rebuild pages.
        val isFiltersEnabled = isFiltersEnabledUseCase()
        // School and read-free apps get a reduced, fixed set of tabs
        pages = if (appConfigurationProvider.appConfiguration.isSchool() || appConfigurationProvider.appConfiguration.isReadFree()) {
            // This branch never checks the account or remote config, so it never adds BIBLIO,
            // AUDIOBOOK, PODCAST or COLLECTIONS.
            if (isFiltersEnabled) {
                listOf(
                    SearchTypeScreen.All_BOOKS,
                    SearchTypeScreen.GENRE,
                    SearchTypeScreen.AUTHOR,
                    SearchTypeScreen.SEQUENCE
                )
            } else {
                listOf(
                    SearchTypeScreen.ALL_RESULTS,
                    SearchTypeScreen.EBOOK,
                    SearchTypeScreen.GENRE,
                    SearchTypeScreen.AUTHOR,
                    SearchTypeScreen.SEQUENCE,
                )
            }
        } else {
            // GENRE, AUTHOR, SEQUENCE and COLLECTIONS are added last whatever the filters flag.
            // For example, Listen with a library user, filters off and the remote key false gives
            // eight tabs: ALL_RESULTS, BIBLIO, AUDIOBOOK, PODCAST, GENRE, AUTHOR, SEQUENCE,
            // COLLECTIONS.
            buildList {
                // With filters on, All_BOOKS replaces ALL_RESULTS and the ebook, audiobook and
                // podcast tabs are left out.
                if (isFiltersEnabled) {
                    add(SearchTypeScreen.All_BOOKS)
                    if (accountProvider.isLibraryUser) {
                        add(SearchTypeScreen.BIBLIO)
                    }
                } else {
                    add(SearchTypeScreen.ALL_RESULTS)
                    if (accountProvider.isLibraryUser) {
                        add(SearchTypeScreen.BIBLIO)
                    }
                    // Listen puts AUDIOBOOK before EBOOK and shows EBOOK only when the remote key
                    // is true. Other configurations always show EBOOK and then AUDIOBOOK.
                    if (appConfigurationProvider.appConfiguration == AppConfiguration.Listen) {
                        add(SearchTypeScreen.AUDIOBOOK)
                        if (remoteConfig.getBoolean("listen_search_books_tab")) {
                            add(SearchTypeScreen.EBOOK)
                        }
                    } else {
                        add(SearchTypeScreen.EBOOK)
                        add(SearchTypeScreen.AUDIOBOOK)
                    }
                    add(SearchTypeScreen.PODCAST)
                }
                add(SearchTypeScreen.GENRE)
                add(SearchTypeScreen.AUTHOR)
                add(SearchTypeScreen.SEQUENCE)
                add(SearchTypeScreen.COLLECTIONS)
            }
        }
    }

    fun getPageTitleForAnalytics(position: Int) : String {
        // A position outside pages throws IndexOutOfBoundsException. The when has no else branch,
        // so each new SearchTypeScreen value needs its own branch here before this compiles.
        return when (pages[position]) {
            SearchTypeScreen.ALL_RESULTS -> {
                "SEARCH_TAB_ALL_RESULTS"
            }
            SearchTypeScreen.EBOOK -> {
                "SEARCH_TAB_BOOKS"
            }
            SearchTypeScreen.AUDIOBOOK -> {
                "SEARCH_TAB_AUDIO"
            }
            SearchTypeScreen.GENRE -> {
                "SEARCH_TAB_GENRES_AND_TAGS"
            }
            SearchTypeScreen.AUTHOR -> {
                "SEARCH_TAB_AUTHORS"
            }
            SearchTypeScreen.SEQUENCE -> {
                "SEARCH_TAB_SERIES"
            }
            SearchTypeScreen.BIBLIO -> {
                "SEARCH_TAB_BIBLIO"
            }
            SearchTypeScreen.PODCAST -> {
                "SEARCH_TAB_PODCAST"
            }
            SearchTypeScreen.COLLECTIONS, SearchTypeScreen.All_BOOKS, SearchTypeScreen.ALL_BOOKS -> {
                "SEARCH_TAB_COLLECTIONS"
            }
        }
    }
}
