package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a tap on buying a series from the full card.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackNavigateToSequenceInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val sequenceId: Long?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null sequenceId is sent as the label "null", because toString is called on a nullable
     * Long.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                category = "Purchases",
                action = "Tap buy serie from full card",
                label = sequenceId.toString()
            )
        } catch (e: Throwable) {
            // Records the failure as non-fatal instead of rethrowing it.
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
