/*
 * Logs a subscription-book purchase attempt as a Purchases event for id, then calls clearPurchases
 * for that id. Any Throwable from these steps is recorded to Crashlytics, with bookId under
 * book_id, rather than leaving the coroutine.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplLogBelverexCollectionBookAttemptInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // This must run before the getActionType read below, so the event action begins with
            // this string and then the action-from part.
            analytics.setActionType(id, "Get subscription book ")
            val params = buildMap {
                put("bookId", id.toString())
            }
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "subscribtion book attempt",
                params
            )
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
