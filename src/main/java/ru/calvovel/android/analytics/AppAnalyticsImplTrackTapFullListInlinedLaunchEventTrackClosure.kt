/*
 * Sends one analytics event for the Catalog screen when the full list of books is opened. Any
 * throwable from tracking is caught here, so the launched coroutine ends normally.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackTapFullListInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val screenName = "Catalog"
            val action = "Tap to all books from $name"
            // The label repeats the action text exactly, so for name "New" both fields read "Tap
            // to all books from New".
            val label = "Tap to all books from $name"
            analytics.trackEvent(screenName, action, label)
        } catch (e: Throwable) {
            // Reports the failure as a non-fatal error
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
