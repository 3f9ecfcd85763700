/*
 * Sends a paper_orders_view event through AnalyticManager when the history loads.
 */
package ru.calvovel.android.paper.orderhistory.domain.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class WelvoViaHistoryAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : WelvoViaHistoryAnalytics {
    override fun onLoaded(activeOrdersPresented: Boolean) {
        // The flag is sent as a number, so true becomes active_orders=1 and false becomes 0.
        analyticManager.trackEvent(
            "paper_orders_view",
            mapOf(
                "active_orders" to if (activeOrdersPresented) 1 else 0
            )
        )
    }
}
