/*
 * Reports the free-period dialog to the analytic manager: a view event on show, and one shared
 * click event whose "type" parameter separates the tariffs tap from closing.
 */
package ru.calvovel.android.subscription.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class FreePeriodDialogAnalytics(
    private val analyticManager: AnalyticManager
) {
    fun onShowFreePeriodDialog() {
        val eventParams = emptyMap<String, Any>()
        analyticManager.trackEvent(SUBSCRIPTION_PROMO_TRIAL_USED_VIEW, eventParams)
    }

    fun onSeeTariffsClick() {
        val eventParams = mapOf("type" to "show_all_tariff")
        analyticManager.trackEvent(SUBSCRIPTION_PROMO_TRIAL_USED_CLICK, eventParams)
    }

    /**
     * Closing reuses the click event name; only "type" tells it apart from the tariffs tap.
     */
    fun onDismissRequest() {
        val eventParams = mapOf("type" to "close")
        analyticManager.trackEvent(SUBSCRIPTION_PROMO_TRIAL_USED_CLICK, eventParams)
    }

    companion object {
        const val SUBSCRIPTION_PROMO_TRIAL_USED_VIEW = "subscription_promo_trial_used_view"
        const val SUBSCRIPTION_PROMO_TRIAL_USED_CLICK = "subscription_promo_trial_used_click"
    }
}
