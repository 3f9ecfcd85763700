package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Event

/**
 * The book-id form of the open event: the product is looked up; a book that is not found is sent
 * as a plain event labelled with its id.
 */
class AppAnalyticsImplTrackOpenInlinedLaunchBookEventTrackClosure2(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val position: Int,
    private val actionList: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val product = analytics.getProduct(id, position)
            if (product != null) {
                val event = Event("Catalog", "Open book", product.name, actionList)
                analytics.trackers.forEach { tracker -> tracker.trackOpenEvent(event, product) }
            } else {
                val event = Event("Catalog", "Open book", id.toString(), actionList)
                analytics.trackers.forEach { tracker -> tracker.trackEvent(event) }
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                recordException(e)
            }
        }
    }
}
