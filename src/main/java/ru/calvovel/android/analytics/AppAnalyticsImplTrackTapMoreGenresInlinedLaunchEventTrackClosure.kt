/*
 * Sends one analytics event for the Catalog screen when more genres are requested. It takes no
 * event data of its own, and the coroutine scope it is given goes unused.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackTapMoreGenresInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val screenName = "Catalog"
            val action = "Tap to more genres"
            // The action and the label are the same constant, so every event sent from this
            // closure is identical.
            val label = "Tap to more genres"
            analytics.trackEvent(screenName, action, label)
        } catch (e: Throwable) {
            // Reports the failure as a non-fatal error
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
