package ru.calvovel.android.analytics

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * Tracks book list view events on the screen
 * @param  bookList is list of books been viewed on the screen
 * @param listName is the name of the list
 */
internal class AppAnalyticsImplTrackLoadedBooksInListViewClosure2(
    private val bookList: List<BookInfoDomain>,
    private val analytics: AppAnalyticsImpl,
    private val listName: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list produces no event at all, not an event with zero books.
        if (bookList.isEmpty()) {
            return
        }

        // Only trackers tagged "Firebase" receive the event; other trackers are skipped.
        for (tracker in analytics.trackers) {
            // A fresh Event is built for each tracker so the setters below don't leak changes
            // between trackers.
            val event = Event("CATEGORY_VIEW_ON_THE_SCREEN", "show", listName, null)

            when (tracker.getAnaliticsTag()) {
                "Firebase" -> {
                    event.params = mapOf("item_category" to listName.toString())
                    // Overrides the category given to the constructor.
                    event.category = "view_item_list"

                    tracker.trackEvent(event)
                }
            }
        }
    }
}
