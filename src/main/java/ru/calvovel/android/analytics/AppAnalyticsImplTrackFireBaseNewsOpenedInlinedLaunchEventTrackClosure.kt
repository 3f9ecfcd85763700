/*
 * When invoked, logs an Open_news event to the tracker tagged "Firebase", provided that tracker is
 * a FirebaseTracker, with the news item's type, text, spam pack id and ticket id as Bundle string
 * values; any Throwable raised here is caught.
 */
package ru.calvovel.android.analytics

import android.os.Bundle

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.analytics.trackers.FirebaseTracker
import ru.calvovel.android.core.models.room.News

class AppAnalyticsImplTrackFireBaseNewsOpenedInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val news: News
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tracker = analytics.findTrackerByTag("Firebase")
            // The event is skipped without error when the lookup gives anything other than a
            // FirebaseTracker.
            if (tracker is FirebaseTracker) {
                val params = Bundle()
                params.putString("type", news.type)
                params.putString("content", news.text)
                // spamPackId and ticketId go through toString, while type and text are put
                // directly.
                params.putString("spampack", news.spamPackId.toString())
                params.putString("ticket_id", news.ticketId.toString())
                tracker.logEvent("Open_news", params)
            }
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
