/*
 * Suspend block that forwards a prebuilt Event to the trackEvent overload that takes an Event, so
 * the event's fields come from that object. Any throwable is caught and passed to recordException
 * and is not rethrown.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Event

class AppAnalyticsImplTrackEventAsyncInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val event: Event,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        analytics.trackEvent(event)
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
