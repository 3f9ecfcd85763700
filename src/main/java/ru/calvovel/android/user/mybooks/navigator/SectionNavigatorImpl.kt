/*
 * Opens a book section: it stops when no navigator is available, otherwise logs the opening,
 * stores the section's tile source on the shared tile analytics, and then either routes to the
 * all-lists screen or pushes a section fragment. Both analytics steps run before any navigation.
 */
package ru.calvovel.android.user.mybooks.navigator

import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.analytics.TileSourceEnum
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

internal class SectionNavigatorImpl(
    private val navigatorProvider: NavigatorProvider,
    private val router: MyBooksScreenRouter,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val tileAnalytic: TileAnalytics
) : SectionNavigator {

    override fun navigate(bookSectionType: BookSectionType) {
        // Without a navigator nothing happens, not even the analytics calls.
        val navigation = navigatorProvider.provide() ?: return
        myBooksAnalytic.openMyBookSection(bookSectionType)
        // Each section type maps to one tile source; Purchased is reported as MY_BOOKS, and
        // Shelves shares LISTS with Lists.
        val tse = when(bookSectionType) {
            BookSectionType.ReadListen -> TileSourceEnum.READ_LISTEN_BOOK
            BookSectionType.Postponed -> TileSourceEnum.POSTPONED
            BookSectionType.Downloaded -> TileSourceEnum.DOWNLOADED
            BookSectionType.Purchased -> TileSourceEnum.MY_BOOKS
            BookSectionType.Read -> TileSourceEnum.READ
            BookSectionType.Cloud -> TileSourceEnum.CLOUD
            BookSectionType.Archive -> TileSourceEnum.ARCHIVE
            BookSectionType.InLibrary -> TileSourceEnum.BY_LIBRARY
            BookSectionType.Lists -> TileSourceEnum.LISTS
            BookSectionType.BySubscription -> TileSourceEnum.BY_SUBSCRIPTION
            is BookSectionType.Shelves -> TileSourceEnum.LISTS
        }
        // Stored on the shared tile analytics object before navigation takes place.
        tileAnalytic.internalSource = tse
        // Lists goes to the router's all-lists screen instead of a section fragment; Shelves,
        // though it shares the LISTS source, still gets a fragment.
        if (bookSectionType == BookSectionType.Lists) {
            router.openAllBookLists()
            return
        }
        navigation.pushFragment(SectionFragment.newInstance(bookSectionType))
    }
}
