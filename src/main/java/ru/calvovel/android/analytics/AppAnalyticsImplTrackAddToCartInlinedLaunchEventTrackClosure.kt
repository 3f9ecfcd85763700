/*
 * Sends add-to-cart analytics for one book inside a coroutine: first a "Catalog" event labelled
 * with the book's hubId, then a logAddToCart call on each tracker with a product built from the
 * book's fields.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class AppAnalyticsImplTrackAddToCartInlinedLaunchEventTrackClosure(
    private val outerAnalytics: AppAnalyticsImpl,
    private val miniBookDomain: BookInfoDomain,
    private val analytics: AppAnalyticsImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent(
                "Catalog",
                "Book added to cart",
                miniBookDomain.hubId.toString()
            )
            // If trackEvent throws, no tracker is called; if one tracker throws, the remaining
            // ones are skipped, because the catch wraps the whole loop.
            analytics.trackers.forEach { tracker: AnalyticsTracker ->
                tracker.logAddToCart(
                    analytics.toProduct(
                        miniBookDomain.hubId,
                        miniBookDomain.title,
                        miniBookDomain.price,
                        miniBookDomain.basePrice,
                        miniBookDomain.isAudio,
                        -1
                    )
                )
            }
        } catch (throwable: Throwable) {
            // outerAnalytics is used only for error reporting, while all tracking goes through
            // analytics.
            ErrorReportingHelper.recordException(outerAnalytics, throwable, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(throwable)
        }
    }
}
