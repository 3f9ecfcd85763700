/*
 * Suspend block that reports a successful bulk series purchase. It maps the item's art ids to
 * products, passes them to Appsflyer purchase tracking and then to first-purchase tracking, and
 * finally sends a "Purchases" event for itemId. Currency and payment type are resolved once and
 * shared by both tracking calls. A failure at any step skips the steps after it and is reported.
 */
package ru.calvovel.android.analytics

import androidx.collection.LongSparseArray
import androidx.compose.ui.graphics.ErrorReportingHelper
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem

class AppAnalyticsImplTrackSequencePurchaseSuccessInlinedLaunchEventTrackClosure(
    private val owner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val paymentType: String?,
    private val item: AnalyticPurchaseItem.OneTime.Bulk,
    private val basketIds: LongSparseArray<Long>,
    private val userId: Long,
    private val itemId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currency = analytics.networkDependencyProvider.currency
            val appsflyerPaymentType = analytics.getAppsflyerPaymentType(paymentType)
            // Art ids that getProduct returns no product for are dropped. A duplicate id collapses
            // into one map entry, and the last pair wins.
            val arts = item.artIds
                .mapNotNull { artId -> analytics.getProduct(artId)?.let { artId to it } }
                .toMap()
            // Its result is an input to trackFirstPurchase, so this call must run first.
            val assumePurchasedArts = analytics.trackAppsflyerPurchases(
                currency,
                arts,
                basketIds,
                appsflyerPaymentType,
                userId
            )
            analytics.trackFirstPurchase(
                currency,
                arts,
                assumePurchasedArts,
                basketIds,
                item,
                appsflyerPaymentType,
                userId
            )
            val buySerieSuccess = String.format(
                "%s %s",
                "Buy serie Success", analytics.getActionFrom(itemId)
            )
            // The label is itemId as decimal text, and no extra parameters are sent.
            analytics.trackEvent("Purchases", buySerieSuccess, itemId.toString())
        } catch (e: Throwable) {
            ErrorReportingHelper
                .recordException(owner, e, "Error sending analytics", "non_fatal_priority", "error")
                .recordException(e)
        }
    }
}
