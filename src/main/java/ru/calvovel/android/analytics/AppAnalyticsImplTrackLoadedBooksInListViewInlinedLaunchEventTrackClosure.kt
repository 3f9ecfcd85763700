/*
 * Fetches a list of books in a coroutine, turns each book into a JSON product entry, and sends one
 * list-view event to each tracker of the analytics instance. Trackers tagged AppsFlyer get the
 * product array, with a cart or list category picked by the postponed flag. Trackers tagged
 * Firebase get the list name as the item category. Trackers with any other tag are skipped. Any
 * throwable is passed to the crashlytics helper instead of being rethrown.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import ru.calvovel.android.analytics.trackers.AppsflyerTracker
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class AppAnalyticsImplTrackLoadedBooksInListViewInlinedLaunchEventTrackClosure(
    private val firebaseCrashlytics: AppAnalyticsImpl,
    private val bookListProducer: suspend () -> List<BookInfoDomain>,
    private val ApplicationAnalytics: AppAnalyticsImpl,
    private val listName: String?,
    private val isPostPonedList: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bookList = bookListProducer()
            // An empty list sends nothing to any tracker.
            if (bookList.isEmpty()) return
            JSONObject().apply {
                val products = JSONArray()
                try {
                    bookList.forEach { book ->
                        products.put(JSONObject().apply {
                            put("af_content_id", book.hubId.toString())
                            put("af_price", book.price.toString())
                            put("af_quantity", "1")
                        })
                    }
                    put("products", products)
                } catch (e: Exception) {
                    // the products collected so far are still sent
                }
                for (tracker in ApplicationAnalytics.trackers) {
                    // A new event is built for each tracker, so the params and category set below
                    // belong only to that tracker's event.
                    val event = Event(
                        "CATEGORY_VIEW_ON_THE_SCREEN", "show",
                        listName, null
                    )
                    if (tracker.analiticsTag == "AppsFlyer") {
                        // For example, a postponed list sent to an AppsflyerTracker gives
                        // "af_view_cart", while a non-postponed list sent to another
                        // AppsFlyer-tagged tracker gives "list_view".
                        val html = if (isPostPonedList) if (tracker is AppsflyerTracker) "af_view_cart" else "view_cart" else {
                            if (tracker is AppsflyerTracker) "af_list_view" else "list_view"
                        }
                        event.params = mapOf("product" to products)
                        event.category = html
                        tracker.trackEvent(event)
                    } else if (tracker.analiticsTag == "Firebase") {
                        // A null list name becomes the text "null" here.
                        event.params = mapOf("item_category" to listName.toString())
                        event.category = "view_item_list"
                        tracker.trackEvent(event)
                    }
                }
            }
        } catch (e : Throwable) {
            // Failures from the producer or from any tracker end up here and are recorded as
            // non-fatal, so any trackers after the failing one in the loop get no event.
            ErrorReportingHelper.prepareCrashlytics(firebaseCrashlytics, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }

    }
}
