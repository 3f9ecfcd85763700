/*
 * Reports the My Books tab opening as my_books_page_view through trackEvent, the same event
 * MyBooksAnalyticImpl.openMyBookTab sends.
 */
package ru.calvovel.android.user.mybooks.analytic

import ru.calvovel.android.analytics.AnalyticWrapper

class SharedMyBooksAnalyticsImpl(
    private val analyticWrapper: AnalyticWrapper,
) : SharedMyBooksAnalytics {
    override fun openMyBookTab() {
        analyticWrapper.trackEvent("my_books_page_view")
    }
}
