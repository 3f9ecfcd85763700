/*
 * Reports each step of the Wink offer flow to the analytics manager as a named event with a single
 * "source_internal" parameter. Only onViewWinkOffer takes the source from its caller, using its
 * nameParam. Every other method attaches one of the four fixed source values from the companion
 * object. The methods hold no state, so they can be called in any order.
 */
package ru.calvovel.android.subscription.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.subscription.litres.analytics.WinkAnalytics

class WinkAnalyticsImpl(private val analyticManager: AnalyticManager) : WinkAnalytics {
    override fun onViewWinkOffer(sourceInternal: SourceInternal) {
        analyticManager.trackEvent(
            "view_wink_offer",
            mapOf("source_internal" to sourceInternal.nameParam)
        )
    }

    override fun onActivateWinkClick() {
        analyticManager.trackEvent(
            "click_wink_confirmation",
            mapOf("source_internal" to DEFAULT_SOURCE)
        )
    }

    override fun onViewWinkWatch() {
        analyticManager.trackEvent(
            "view_wink_watch",
            mapOf("source_internal" to SUCCESS_SOURCE)
        )
    }

    override fun onWatchWinkClick() {
        analyticManager.trackEvent(
            "click_wink_watch",
            mapOf("source_internal" to WATCH_WINK_SOURCE)
        )
    }

    override fun onViewWinkConfirmation() {
        analyticManager.trackEvent(
            "view_wink_offer_confirmation",
            mapOf("source_internal" to DEFAULT_SOURCE)
        )
    }

    override fun onGreatAfterWinkActivationClick() {
        analyticManager.trackEvent(
            "click_wink_great",
            mapOf("source_internal" to SUCCESS_SOURCE)
        )
    }

    override fun onViewWinkActivationSuccess() {
        analyticManager.trackEvent(
            "view_wink_success",
            mapOf("source_internal" to WIN_CONFIRMATION_SOURCE)
        )
    }

    override fun onActivateWinkWidgetClick() {
        analyticManager.trackEvent(
            "click_wink_add",
            mapOf("source_internal" to DEFAULT_SOURCE)
        )
    }

    /**
     * The close event's source depends on the flow state: an active Wink reports WATCH_WINK_SOURCE
     * ("wink_watch"), and anything else reports WIN_CONFIRMATION_SOURCE
     * ("wink_offer_confirmation").
     */
    override fun onCloseWinkClick(isWinkActive: Boolean) {
        val sourceInternal = when {
            isWinkActive -> WATCH_WINK_SOURCE
            else -> WIN_CONFIRMATION_SOURCE
        }
        analyticManager.trackEvent(
            "click_wink_close",
            mapOf("source_internal" to sourceInternal)
        )
    }

    /**
     * These source values are shared across events. For example, DEFAULT_SOURCE is sent by the
     * activate click, the confirmation view and the widget click, and SUCCESS_SOURCE is sent by
     * both the watch view and the great click.
     */
    companion object {
        private const val WATCH_WINK_SOURCE = "wink_watch"
        private const val WIN_CONFIRMATION_SOURCE = "wink_offer_confirmation"
        private const val SUCCESS_SOURCE = "wink_success"
        private const val DEFAULT_SOURCE = "wink_offer"
    }
}
