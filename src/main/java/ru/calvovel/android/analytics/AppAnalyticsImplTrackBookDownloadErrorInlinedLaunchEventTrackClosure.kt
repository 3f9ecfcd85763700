/*
 * Suspend block that sends the "System" event "Book download error", labelled with the combined
 * book and error id, which may be null and is passed on unchanged.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackBookDownloadErrorInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val bookIdWithErrorId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        analytics.trackEvent("System", "Book download error", bookIdWithErrorId)
    } catch (e: Throwable) {
        // Any throwable from the send is recorded here and not rethrown.
        RecordExceptionShortcut.d(
            host,
            e,
            "Error sending analytics",
            "non_fatal_priority",
            "error",
        ).recordException(e)
    }
    }
}
