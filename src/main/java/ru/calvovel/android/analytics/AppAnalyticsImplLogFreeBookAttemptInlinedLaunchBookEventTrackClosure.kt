/*
 * Logs a free-book attempt as a Purchases event keyed by id. Unlike the gift and subscription
 * variants, it never calls clearPurchases. Any Throwable is recorded to Crashlytics, with bookId
 * as book_id.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplLogFreeBookAttemptInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.setActionType(id, "Get free book ")
            val params = buildMap {
                // The event carries id, not bookId, as its bookId parameter.
                put("bookId", id.toString())
            }
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "get free book attempt",
                params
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
