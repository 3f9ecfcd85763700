/*
 * Reports a failed gift of a book for the id as a Purchases event. Its error value is the string
 * resource errorResourceId, resolved through analytics.context. It then clears purchases for that
 * id.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplOnGiftFailInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val errorResourceId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "failure",
                mapOf(
                    "bookId" to id.toString(),
                    "error" to analytics.context.getString(errorResourceId)
                )
            )
            // Skipped when trackEvent or the resource lookup throws. The catch then records the
            // error to Crashlytics without clearing.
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
