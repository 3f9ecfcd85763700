/*
 * Reports a successful free-book grant for the id as a Purchases event, then clears purchases for
 * that id, as a suspend block given a CoroutineScope it does not use. Failures are recorded to
 * Crashlytics instead of propagating.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplOnFreeBookSuccessInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The action is getActionType(id) followed directly by getActionFrom(id), with no
            // separator.
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "get free book success",
                mapOf("bookId" to id.toString())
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
