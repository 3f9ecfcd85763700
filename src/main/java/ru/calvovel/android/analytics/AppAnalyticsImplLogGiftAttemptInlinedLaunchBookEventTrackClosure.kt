/*
 * Logs a gift attempt as a Purchases event for id, then calls clearPurchases for that id. Any
 * Throwable from these steps is recorded to Crashlytics, with bookId as book_id, rather than
 * leaving the coroutine.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplLogGiftAttemptInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.setActionType(id, "Get present book ")
            val params = buildMap {
                put("bookId", id.toString())
            }
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "get gift attempt",
                params
            )
            // This runs only after trackEvent returns; if tracking throws, the catch below skips
            // it.
            analytics.clearPurchases(id)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                recordException(e)
            }
        }
    }
}
