/*
 * Logs each cancel-flow step through app analytics, using the step's event name as both category
 * and action. Every step method builds its params with the shared subscriptionParams helper. A
 * null subscription still sends the event, only with an empty parameter map. Only reason selection
 * puts real data in the label, and the other steps use the stub. Landing events skip this path and
 * go to the analytic manager unchanged.
 */
package ru.calvovel.android.belverex.cancel.analytics

import ru.calvovel.android.belverex.cancel.analytics.Values.EventName
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AbonnementLandingEvent
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.Campaign

@Suppress("FunctionName")
class BelverexCancelFlowAnalyticsImpl(
    private val appAnalytics: AppAnalytics,
    private val analyticsManager: AnalyticManager
) : BelverexCancelFlowAnalytics {

    /**
     * Kept in the companion so the helper holds no instance state and is shared by every step
     * method.
     */
    companion object {
        /**
         * Example: classId 3 gives subscription_class "3", plus subscription_campaign from
         * Campaign.Belverex.id.
         */
        private fun subscriptionParams(belverex: Belverex?) = belverex?.let {
            // The campaign id comes from the fixed Belverex campaign and not from the passed
            // subscription, so only the class differs between subscriptions.
            mapOf(
                "subscription_class" to "${it.classId}",
                "subscription_campaign" to "${Campaign.Belverex.id}"
            )
        } ?: emptyMap()
    }

    override fun onFlowOpened(belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.FORM_OPENED,
            action = EventName.FORM_OPENED,
            label = Values.STUB,
            params = subscriptionParams(belverex)
        )
    }

    override fun onFlowClosedByUser(belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.FORM_CLOSED,
            action = EventName.FORM_CLOSED,
            label = Values.STUB,
            params = subscriptionParams(belverex)
        )
    }

    /**
     * The chosen reason becomes the label, so reports can split this event by reason while
     * category and action stay fixed.
     */
    override fun onReasonSelected(reason: String, belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.REASON_SELECTED,
            action = EventName.REASON_SELECTED,
            label = reason,
            params = subscriptionParams(belverex)
        )
    }

    override fun onClickBelverexCancelButton(belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.FORM_CLICK_BUTTON_UNSUBSCRIBE,
            action = EventName.FORM_CLICK_BUTTON_UNSUBSCRIBE,
            label = Values.STUB,
            params = subscriptionParams(belverex)
        )
    }

    override fun onClickBelverexSaveButton(belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.FORM_CLICK_BUTTON_SAVE_SUBSCRIBE,
            action = EventName.FORM_CLICK_BUTTON_SAVE_SUBSCRIBE,
            label = Values.STUB,
            params = subscriptionParams(belverex)
        )
    }

    override fun onClickOpenGooglePlayButton(belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.FORM_GOOGLE_PLAY_BUTTON_CLICK,
            action = EventName.FORM_GOOGLE_PLAY_BUTTON_CLICK,
            label = Values.STUB,
            params = subscriptionParams(belverex)
        )
    }

    /**
     * Logged under the unsubscribe-success name, which is separate from the unsubscribe button
     * click logged by onClickBelverexCancelButton.
     */
    override fun onBelverexProlongationDisabled(belverex: Belverex?) {
        appAnalytics.trackEvent(
            category = EventName.UNSUBSCRIBE_SUCCESS,
            action = EventName.UNSUBSCRIBE_SUCCESS,
            label = Values.STUB,
            params = subscriptionParams(belverex)
        )
    }

    /**
     * Works the same way as in the entry-point analytics: the event's name and params go to the
     * analytic manager untouched.
     */
    override fun track(event: AbonnementLandingEvent) {
        analyticsManager.trackEvent(
            event.name,
            event.getAsParams()
        )
    }
}
