/*
 * Contract for reporting that order history loaded and whether active orders appeared.
 */
package ru.calvovel.android.paper.orderhistory.domain.analytics

interface WelvoViaHistoryAnalytics {
    fun onLoaded(activeOrdersPresented: Boolean)
}
