package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks an action on a custom push notification banner.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackNotificationBannerInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val action: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The caller-supplied action is sent as the label, not the event action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent("Account_and_my_books", "Custom push notify", action)
        } catch (e: Throwable) {
            // Catches Throwable, so any tracking failure is recorded as non-fatal and never
            // crashes the caller.
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
