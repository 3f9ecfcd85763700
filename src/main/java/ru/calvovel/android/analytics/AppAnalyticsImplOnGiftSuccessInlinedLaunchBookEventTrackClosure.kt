/*
 * Reports a received gift book for the id as a Purchases event labelled as a success, then clears
 * purchases for that id. Any Throwable is recorded to Crashlytics, tagged with bookId and an error
 * priority, and the block then ends normally.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplOnGiftSuccessInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                "get gift book success",
                mapOf(
                    "bookId" to id.toString()
                )
            )
            analytics.clearPurchases(id)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                // The custom keys are set before recordException, so they are attached to this
                // report.
                recordException(e)
            }
        }
    }
}
