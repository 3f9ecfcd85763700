/*
 * Suspend block that sends a "Share quote" event for the reader view, using the quote text as its
 * label, and reports any failure instead of rethrowing it.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackShareQuoteInlinedLaunchEventTrackClosure(
    private val owner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val textQuote: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // textQuote may be null and is passed to trackEvent unchanged.
            analytics.trackEvent("ReaderView", "Share quote", textQuote)
        } catch (e: Throwable) {
            ErrorReportingHelper
                .recordException(owner, e, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(e)
        }
    }
}
