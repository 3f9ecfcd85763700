/*
 * Reports a failed book purchase for the id as a Purchases event, with a failure label and the
 * resolved error text, then clears purchases for that id. Any Throwable is caught and sent to
 * Crashlytics instead of propagating.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplOnBelverexCollectionBookFailInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val errorResourceId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The action is getActionType(id) followed directly by getActionFrom(id), with no
            // separator.
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "failure",
                mapOf(
                    "bookId" to id.toString(),
                    "error" to analytics.context.getString(errorResourceId)
                )
            )
            // Runs only after trackEvent returns, so a throw while sending or in getString skips
            // the clear.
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
