/*
 * When invoked, sends an Open_selection event to the tracker tagged "Firebase" if that tracker is
 * a FirebaseTracker, with the selection title and id as Bundle strings; any Throwable raised here
 * is caught.
 */
package ru.calvovel.android.analytics

import android.os.Bundle

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.analytics.trackers.FirebaseTracker

class AppAnalyticsImplTrackFireBaseSelectionOpenedInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val title: String,
    private val id: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tracker = analytics.findTrackerByTag("Firebase")
            // A lookup result of any other type skips the event without an error.
            if (tracker is FirebaseTracker) {
                val params = Bundle()
                params.putString("selection_title", title)
                // The Long id is stored as text, so 42L is put as "42".
                params.putString("selection_id", id.toString())
                tracker.logEvent("Open_selection", params)
            }
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
