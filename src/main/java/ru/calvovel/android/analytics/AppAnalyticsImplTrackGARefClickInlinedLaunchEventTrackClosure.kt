/*
 * When invoked, tracks a "Tap send link button" action under the category "Catalog" with an empty
 * label and catches any Throwable from analytics.trackEvent.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackGARefClickInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // No event data is stored in this object; every argument is a constant.
            analytics.trackEvent("Catalog", "Tap send link button", "")
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
