/*
 * Sends three paywall analytics events (page view, button click and close) through the analytics
 * wrapper. Each public method builds its parameters with the shared helper, so every event carries
 * the same optional promo price entry and nothing else.
 */
package ru.calvovel.android.subscription.paywall.analytics

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class LitresSubscriptionPaywallAnalytics(
    private val analyticWrapper: AnalyticWrapper
) {
    fun onPaywallActionClick(promoPrice: Int?) {
        val params = createPromoPriceParams(promoPrice)
        analyticWrapper.trackEvent(LITRES_SUB_PAYWALL_PAGE_CLICK_BUTTON_EVENT_KEY, params)
    }

    fun onPaywallClosed(promoPrice: Int?) {
        val params = createPromoPriceParams(promoPrice)
        analyticWrapper.trackEvent(LITRES_SUB_PAYWALL_PAGE_OUT_EVENT_KEY, params)
    }

    fun onPaywallOpened(promoPrice: Int?) {
        val params = createPromoPriceParams(promoPrice)
        analyticWrapper.trackEvent(LITRES_SUB_PAYWALL_PAGE_VIEW_EVENT_KEY, params)
    }

    companion object {
        const val LITRES_SUB_PAYWALL_PAGE_VIEW_EVENT_KEY = "paywall_page_view"
        const val LITRES_SUB_PAYWALL_PAGE_CLICK_BUTTON_EVENT_KEY = "paywall_page_сlick_button"
        const val LITRES_SUB_PAYWALL_PAGE_OUT_EVENT_KEY = "paywall_page_out"

        /**
         * Returns an empty map when the price is null; otherwise it returns one entry, e.g. a
         * price of 299 becomes "299" under paywall_promo_price.
         */
        private fun createPromoPriceParams(promoPrice: Int?): LinkedHashMap<String, String> {
            return linkedMapOf<String, String>().also { params ->
                promoPrice?.let { price ->
                    params["paywall_promo_price"] = price.toString()
                }
            }
        }
    }
}
