/*
 * After a two-second delay, reports each book id through trackShowBook with the position at its
 * index, skipping ids that have no product. A failure for one id is logged as a warning, and the
 * loop goes on.
 */
package ru.calvovel.android.analytics

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AppAnalyticsImplMeasureMultipleShowsClosure(
    private val bookIds: List<Long>,
    private val analytics: AppAnalyticsImpl,
    private val positions: List<Int>,
    private val trackedList: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait before tracking the impressions
        delay(2.seconds)
        bookIds.forEach { bookId ->
            try {
                // indexOf takes the first match, so a repeated id reuses its first position.
                val position = positions[bookIds.indexOf(bookId)]
                val product = analytics.getProduct(bookId, position)
                product?.let {
                    analytics.trackShowBook(it, trackedList)
                }
            } catch (ex: Throwable) {
                analytics.logger.w(ex, "Error tracking impressions")
            }
        }
    }
}
