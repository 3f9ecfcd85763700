/*
 * Reports the outcome of taking a book by token, tagged with its monetization type.
 */
package ru.calvovel.android.get.book.domain.analytics

interface TakeBookByTokenAnalytics {
    fun sendTakeBookByTokenSuccess(
        analyticsMonetizationType: AnalyticsMonetizationType
    )

    fun sendTakeBookByTokenError(
        analyticsMonetizationType: AnalyticsMonetizationType
    )
}
