/*
 * When invoked, tracks an Open_selection event under the category "Catalog", with the selection
 * title as the label and its id in a one-entry params map; any Throwable raised here is caught.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackGASelectionOpenedInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val title: String,
    private val id: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The Long id is sent as text under selection_id, so 7L becomes "7".
            analytics.trackEvent(
                "Catalog",
                "Open_selection",
                title,
                mapOf("selection_id" to id.toString())
            )
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
