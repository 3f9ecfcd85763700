/*
 * Suspend block that reports an attempt to buy several books: it maps the ids to products, passes
 * them to the purchase trackers, then logs a "Purchases" event. An exception at any step skips the
 * rest and is recorded.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackBulkPurchaseAttemptInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val allIds: List<Long>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        val currency = analytics.networkDependencyProvider.currency
        // Ids without a product are dropped, so for ids 1, 2, 3 where 2 has none, the map holds
        // only 1 and 3.
        val itemsMap = allIds
            .mapNotNull { bookId ->
                analytics.getProduct(bookId)?.let { bookId to it }
            }.toMap()
        val uuid = analytics.trackAppsflyerPurchases(currency, itemsMap, null, null, null)
        // Needs the uuid returned by trackAppsflyerPurchases, so it must run after that call.
        analytics.trackFirstPurchase(
            currency,
            itemsMap,
            uuid,
            null,
            null,
            null,
            null,
        )
        // The label lists every id, including those dropped from the map, for example "1, 2, 3".
        analytics.trackEvent(
            "Purchases",
            "Buy several books Attempt",
            allIds.joinToString(),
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
