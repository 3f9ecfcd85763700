package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the opening of a local push.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackInAppPushOpenInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val pushType: String?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a suspend lambda inside a coroutine; the scope argument is unused, and any failure
     * is caught here so it never propagates to the launching scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                category = "Catalog",
                action = "Open_local_push",
                label = pushType,
            )
        } catch (e: Throwable) {
            // Catches Throwable, so analytics failures are recorded as non-fatal rather than
            // crashing.
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
