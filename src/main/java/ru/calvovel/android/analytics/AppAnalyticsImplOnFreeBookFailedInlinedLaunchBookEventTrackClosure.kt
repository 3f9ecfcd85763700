/*
 * Reports a failed free-book request for the id as a Purchases event carrying the given error
 * string, then clears purchases for that id. A Throwable from either step goes to Crashlytics and
 * is not rethrown.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplOnFreeBookFailedInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val error: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "failure",
                mapOf("bookId" to id.toString(), "error" to error)
            )
            analytics.clearPurchases(id)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                // The Crashlytics key uses bookId, while the event and the clear use id.
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                recordException(e)
            }
        }
    }
}
