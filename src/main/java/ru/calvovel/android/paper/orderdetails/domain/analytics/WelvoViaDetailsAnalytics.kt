/*
 * Declares the analytics hooks for the order details screen; each one takes the same snapshot
 * model, so a caller builds one model and reuses it for every event.
 */
package ru.calvovel.android.paper.orderdetails.domain.analytics

/**
 * Implementations decide per hook which event name is sent and whether anything beyond the event
 * is triggered.
 */
interface WelvoViaDetailsAnalytics {
    fun onLoaded(model: WelvoViaDetailsAnalyticsModel)
    fun onCancelConfirmed(model: WelvoViaDetailsAnalyticsModel)
    fun onSupportCallButtonClicked(model: WelvoViaDetailsAnalyticsModel)
    fun onSupportWriteButtonClicked(model: WelvoViaDetailsAnalyticsModel)
    fun onPaySupportClicked(model: WelvoViaDetailsAnalyticsModel)
    fun onDeliverySupportClicked(model: WelvoViaDetailsAnalyticsModel)
    fun onCancelButtonClicked(model: WelvoViaDetailsAnalyticsModel)
    fun onCancelDismissed(model: WelvoViaDetailsAnalyticsModel)
}
