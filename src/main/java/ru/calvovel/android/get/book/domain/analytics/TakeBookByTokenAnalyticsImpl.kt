/*
 * Sends the outcome of a token book take to the AnalyticManager as a tracked event. Both methods
 * build the same parameter map with asParams and differ only in the event name, BOOK_TAKE_SUCCESS
 * or BOOK_TAKE_ERROR.
 */
package ru.calvovel.android.get.book.domain.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class TakeBookByTokenAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : TakeBookByTokenAnalytics {
    override fun sendTakeBookByTokenSuccess(analyticsMonetizationType: AnalyticsMonetizationType) {
        val params = analyticsMonetizationType.asParams()
        analyticManager.trackEvent(BOOK_TAKE_SUCCESS, params)
    }

    override fun sendTakeBookByTokenError(analyticsMonetizationType: AnalyticsMonetizationType) {
        val params = analyticsMonetizationType.asParams()
        analyticManager.trackEvent(BOOK_TAKE_ERROR, params)
    }
}
