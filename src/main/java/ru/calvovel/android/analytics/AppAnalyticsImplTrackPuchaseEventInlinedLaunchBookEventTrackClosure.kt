package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a payment-type step (viewing, changing, attempting) of a purchase; isSubscription goes
 * with the event as a parameter.
 */
class AppAnalyticsImplTrackPuchaseEventInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val analytics: AppAnalyticsImpl,
    private val id: Long,
    private val isSubscription: Boolean,
    private val action: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                "Purchases",
                analytics.getActionType(id) + analytics.getActionFrom(id),
                action,
                mapOf("bookId" to id.toString(), "isSubscription" to isSubscription.toString())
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
