package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks one step of a book's payment under the book's stored action type and source.
 */
class AppAnalyticsImplTrackPaymentEventInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val event: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                event,
                mapOf("bookId" to id.toString())
            )
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                recordException(e)
            }
        }
    }
}
