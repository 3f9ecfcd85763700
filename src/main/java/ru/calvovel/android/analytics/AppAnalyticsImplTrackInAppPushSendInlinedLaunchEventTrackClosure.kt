package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the sending of a local push.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackInAppPushSendInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val pushType: String?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Same shape as the open-push closure; only the action text differs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                category = "Catalog",
                action = "Send local push",
                label = pushType,
            )
        } catch (e: Throwable) {
            // Catches Throwable, so a failed send is recorded as a non-fatal error and never
            // rethrown.
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
