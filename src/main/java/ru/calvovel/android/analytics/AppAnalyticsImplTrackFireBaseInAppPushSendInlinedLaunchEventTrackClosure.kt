/*
 * When invoked, looks up the tracker tagged "Firebase" on analytics and, if it is a
 * FirebaseTracker, logs an Open_local_push event whose Bundle carries pushType under the "push"
 * key; any Throwable raised here is caught.
 */
package ru.calvovel.android.analytics

import android.os.Bundle

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.analytics.trackers.FirebaseTracker

class AppAnalyticsImplTrackFireBaseInAppPushSendInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val pushType: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tracker = analytics.findTrackerByTag("Firebase")
            // A null or non-FirebaseTracker lookup result fails this check, so the event is
            // skipped without any error.
            if (tracker is FirebaseTracker) {
                val params = Bundle()
                // pushType is nullable and is put into the Bundle as it is.
                params.putString("push", pushType)
                tracker.logEvent("Open_local_push", params)
            }
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
