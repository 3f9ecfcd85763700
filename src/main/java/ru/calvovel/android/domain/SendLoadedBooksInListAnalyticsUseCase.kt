/*
 * Sends the first three books of a loaded list to two analytics sinks: the app analytics tracker
 * and an AppsFlyer event built from the same books.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class SendLoadedBooksInListAnalyticsUseCase(
    private val appAnalytics:AppAnalytics,
    private val analyticManager: AnalyticManager,
    private val appsFlyerEventParamsBuilder: AppsFlyerEventParamsBuilder
) {
    suspend operator fun invoke(bookList : List<BookInfoDomain>, listName: String?) {
        // Because this is fixed to false, the event id is always af_list_view and the list is
        // never marked as postponed.
        val fromDetails = false
        bookList.take(3).let {
            // This runs even for an empty bookList, in which case take(3) passes an empty list.
            appAnalytics.trackLoadedBooksInListView(
                bookList = it,
                listName = listName,
                isPostPonedList = fromDetails
            )
        }
        // Apps flyer - top 3 books
        bookList.take(3).ifEmpty { null }?.let {
            // This is reached only when there is at least one book, because ifEmpty turns an empty
            // list into null.
            analyticManager.trackEvent(
                eventId = if (fromDetails) "af_view_cart" else "af_list_view",
                params = appsFlyerEventParamsBuilder.loadedBookInListParams(it)
            )
        }
    }
}
