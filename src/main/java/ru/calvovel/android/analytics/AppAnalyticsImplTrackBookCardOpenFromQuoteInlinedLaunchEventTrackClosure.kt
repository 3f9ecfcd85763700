/*
 * Records an "Open book card from quote" Catalog event inside a coroutine, for a book known only
 * by artId.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackBookCardOpenFromQuoteInlinedLaunchEventTrackClosure(
    private val outerAnalytics: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val artId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.apply {
                trackOpenProductEvent(
                    "Catalog",
                    "Open book card from quote",
                    artId
                )
            }
        } catch (throwable: Throwable) {
            // Throwables from tracking are handed to error reporting together with outerAnalytics
            // and are not rethrown.
            ErrorReportingHelper.recordException(outerAnalytics, throwable, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(throwable)
        }
    }
}
