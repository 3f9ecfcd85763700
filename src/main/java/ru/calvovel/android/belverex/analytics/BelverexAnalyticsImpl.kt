/*
 * Sends subscription analytics to two sinks. Landing events go to the analytic manager by their
 * own name and parameter map. The cancel-flow entry click goes through app analytics with the
 * subscription class and campaign attached. The top-level factory returns the interface type, so
 * callers never name the implementation class.
 */
package ru.calvovel.android.belverex.analytics

import ru.calvovel.android.belverex.analytics.Values.EventName
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AbonnementLandingEvent
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.Campaign

/**
 * Wraps construction so call sites depend only on the interface type.
 */
fun BelverexAnalytics(
    appAnalytics: AppAnalytics,
    analyticsManager: AnalyticManager
) : BelverexAnalytics = BelverexAnalyticsImpl(appAnalytics, analyticsManager)

@Suppress("FunctionName")
class BelverexAnalyticsImpl(
    private val appAnalytics: AppAnalytics,
    private val analyticsManager: AnalyticManager
) : BelverexAnalytics {

    // Category and action both carry the same event name, and the label is the shared stub. The
    // class id is turned into a string, so classId 3 becomes "3".
    override fun onClickOpenBelverexCancelFlow(belverex: Belverex) {
        appAnalytics.trackEvent(
            category = EventName.BELVEREX_CLICK_UNSUBSCRIBE_BUTTON,
            action = EventName.BELVEREX_CLICK_UNSUBSCRIBE_BUTTON,
            label = Values.STUB,
            params = mapOf(
                "subscription_class" to belverex.classId.toString(),
                "subscription_campaign" to Campaign.Belverex.id.toString()
            )
        )
    }

    // Passes the event's name and parameter map through unchanged, without the stub label or
    // subscription params.
    override fun track(event: AbonnementLandingEvent) {
        analyticsManager.trackEvent(
            event.name,
            event.getAsParams()
        )
    }
}
