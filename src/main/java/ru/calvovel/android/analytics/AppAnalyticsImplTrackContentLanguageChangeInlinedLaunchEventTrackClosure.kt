/*
 * Suspend block that sends the "Catalog" event "Select content language" with the fixed label
 * "cancel" and no other data. Any throwable from the send is caught and passed to recordException
 * instead of propagating.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackContentLanguageChangeInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        analytics.trackEvent(
            "Catalog",
            "Select content language",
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
