/*
 * Records an "Open book card" Catalog event from a full BookInfoDomain, unlike the quote variant,
 * which passes only an id.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class AppAnalyticsImplTrackBookCardOpenInlinedLaunchEventTrackClosure(
    private val outerAnalytics: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val bookInfo: BookInfoDomain
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.apply {
                trackOpenProductEvent(
                    "Catalog",
                    "Open book card",
                    bookInfo
                )
            }
        } catch (throwable: Throwable) {
            // A throwable from trackOpenProductEvent ends up here and is reported with
            // outerAnalytics, the error text and the priority pair, never rethrown.
            ErrorReportingHelper.recordException(outerAnalytics, throwable, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(throwable)
        }
    }
}
