/*
 * Reports a completed purchase for id through trackPurchase, but only when the action type stored
 * for id is exactly "Buy book ". Afterwards it clears that id's purchase state. Cancellation is
 * rethrown, while other errors are recorded to Crashlytics under bookId.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplLogPaymentCompletedInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val basketId: Long,
    private val userId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only completed book purchases are tracked
            val actionType = analytics.getActionType(id)
            // For example, an id set to "Get free book " returns here and skips both trackPurchase
            // and clearPurchases.
            if (actionType == null || actionType != "Buy book ") return
            analytics.trackPurchase(
                id,
                analytics.getPaymentType(id),
                basketId,
                userId
            )
            analytics.clearPurchases(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                recordException(e)
            }
        }
    }
}
