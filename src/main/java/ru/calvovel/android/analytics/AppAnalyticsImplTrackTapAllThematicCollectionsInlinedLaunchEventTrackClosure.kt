package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a tap on the link to all thematic collections.
 */
class AppAnalyticsImplTrackTapAllThematicCollectionsInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val action = "Tap to all thematic collections"
            analytics.trackEvent("Catalog", action, action)
        } catch (e: Throwable) {
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
