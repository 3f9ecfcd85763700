/*
 * Suspend block that sends the "Catalog" event "Select content language from popup" with the label
 * "cancel". The popup selection case sends the same action with the label "clicked", so only the
 * label tells the two apart. A throwable is recorded, not rethrown.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackContentLanguagePopupCancelInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        analytics.trackEvent(
            "Catalog",
            "Select content language from popup",
            "cancel",
        )
    } catch (e: Throwable) {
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
