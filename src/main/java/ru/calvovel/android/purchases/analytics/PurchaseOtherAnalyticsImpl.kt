/*
 * Reports a checkout back press by sending the payment-frame back-click event ID to
 * AnalyticManager, with source_internal fixed to payment_frame.
 */
package ru.calvovel.android.purchases.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class PurchaseOtherAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : PurchaseOtherAnalytics {
    override fun checkoutClosedByBackPress() {
        analyticManager.trackEvent(
            eventId = PurchaseProcessOtherEvents.PAYMENT_FRAME_BACK_CLICK,
            params = mapOf(
                "source_internal" to "payment_frame"
            )
        )
    }

    companion object
}
