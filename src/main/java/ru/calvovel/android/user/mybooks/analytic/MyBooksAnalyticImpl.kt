/*
 * Turns My Books screen actions into analytics events sent through the injected AnalyticWrapper.
 * The tab-open event goes through trackEvent, and every other event goes through
 * trackEventInLitresTracker with an optional parameter map. Section-based events share the private
 * toListType mapping, so each BookSectionType is reported under list_type with the same string
 * everywhere. No state is kept beyond the wrapper.
 */
package ru.calvovel.android.user.mybooks.analytic

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class MyBooksAnalyticImpl(
    private val analyticWrapper: AnalyticWrapper,
) : MyBooksAnalytic {
    override fun openMyBookTab() {
        analyticWrapper.trackEvent("my_books_page_view")
    }

    override fun openMyBookSection(
        sectionType: BookSectionType
    ) {
        val map = mapOf("list_type" to sectionType.toListType())
        analyticWrapper.trackEventInLitresTracker("my_books_list_view", map)
    }

    override fun onDeleteFromMyBooksClicked(
        artType: AnalyticArtType?,
        action: Action,
        sectionType: BookSectionType,
        bookId: Long
    ) {
        // A null artType is reported as "text", so this event always carries an art_type value,
        // while bookId goes into the map as a Long.
        analyticWrapper.trackEventInLitresTracker(
            "delete_forever_click",
            mapOf(
                "art_type" to (artType?.nameParam ?: "text"),
                "list_type" to sectionType.toListType(),
                "action" to action.value,
                "book_id" to bookId
            )
        )
    }

    override fun onReadListenCLicked(artType: AnalyticArtType, sectionType: BookSectionType, bookId: Long) {
        analyticWrapper.trackEventInLitresTracker(
            "read_listen_book_list_click",
            mapOf(
                "art_type" to artType.nameParam,
                "list_type" to sectionType.toListType(),
                "book_id" to bookId
            )
        )
    }

    /**
     * Slider clicks belong to no section, so unlike the list click no list_type is sent.
     */
    override fun clickOnBookFromSliderReadListen(artType: AnalyticArtType, bookId: Long) {
       analyticWrapper.trackEventInLitresTracker(
           "read_listen_book_slider_click",
           mapOf(
               "art_type" to artType.nameParam,
               "book_id" to bookId
           )
       )
    }

    override fun clickOnFilter(filterValue: FilterValue, sectionType: BookSectionType) {
        val map = mapOf("filter" to filterValue.value, "list_type" to sectionType.toListType())
        analyticWrapper.trackEventInLitresTracker(
            "my_books_click_filter",
            map
        )
    }

    override fun onSearchClicked() {
        analyticWrapper.trackEventInLitresTracker("my_books_search_click")
    }

    override fun onCreateListSuccessful() {
        analyticWrapper.trackEventInLitresTracker("create_list")
    }

    override fun onRenameListSuccessful() {
        analyticWrapper.trackEventInLitresTracker("rename_list")
    }

    override fun onDeleteListSuccessful() {
        analyticWrapper.trackEventInLitresTracker("delete_list")
    }

    /**
     * Used as an expression with no else branch, this when must cover every BookSectionType, so
     * adding a new section type fails to compile until it gets a string here. Several reported
     * names differ from the case names, for example Postponed becomes "favorites" and Purchased
     * becomes "my".
     */
    private fun BookSectionType.toListType() =
        when (this) {
            BookSectionType.BySubscription -> {
                "by_subscription"
            }
            BookSectionType.Archive -> {
                "archive"
            }
            BookSectionType.Cloud -> {
                "cloud"
            }
            BookSectionType.Downloaded -> {
                "downloaded"
            }
            BookSectionType.InLibrary -> {
                "library"
            }
            BookSectionType.Postponed -> {
                "favorites"
            }
            BookSectionType.Purchased -> {
                "my"
            }
            BookSectionType.Read -> {
                "readed"
            }
            BookSectionType.ReadListen -> {
                "read_listen"
            }
            // Lists and any Shelves instance both report "user_lists", so the events do not tell a
            // single shelf apart from the list overview.
            BookSectionType.Lists,
            is BookSectionType.Shelves -> {
                "user_lists"
            }
        }
}
