package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * Tracks opening a book from a list: every tracker gets an open event with the book as a product
 * at its position; the list's name goes as the event's screen.
 */
class AppAnalyticsImplTrackOpenInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val miniBookDomain: BookInfoDomain,
    private val position: Int,
    private val actionList: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val book = miniBookDomain
            val product = analytics.toProduct(book.hubId, book.title, book.price, book.basePrice, book.isAudio, position)
            val event = Event("Catalog", "Open book", product.name, actionList)
            analytics.trackers.forEach { tracker ->
                tracker.trackOpenEvent(event, product)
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
