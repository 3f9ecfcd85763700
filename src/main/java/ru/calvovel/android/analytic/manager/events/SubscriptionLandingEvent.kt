/*
 * Sets the shared contract for subscription landing analytics events. Each event has a name and a
 * source, and its params default to a map built from the source alone. The companion object holds
 * the event-name and parameter-key strings that the implementing events use.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

interface SubscriptionLandingEvent {

    val name: String
    val source: SourceInternal

    /**
     * The map has exactly one entry, taken from the pair that source.getAsParam() returns.
     * Overrides that call super get this entry.
     */
    fun getAsParams(): Map<String, Any> = mapOf(source.getAsParam())

    companion object {
        // Event names from here through the promo keys are passed as name defaults by the
        // implementing classes.
        const val SUBSCRIPTION_AUTO_RENEWAL_ACCOUNT = "subscription_autorenewal_account"
        const val SUBSCRIPTION_AUTO_RENEWAL_CANCEL = "subscription_autorenewal_cancel"
        const val SUBSCRIPTION_ISSUED = "subscription_issued"

        const val LK_SUBSCRIPTION_CANCEL_PROLONGATION_CLICK = "lk_subscription_cancel_prolongation_click"
        const val SUBSCRIPTION_PROMO_COUNTER_KEY = "subscr_promo_counter"
        const val SUBSCRIPTION_PROMO_PRICE_KEY = "subscr_promo_price"
        // Used as the default monetization_type value, not as a key.
        const val DEFAULT_MONETIZATION_TYPE_PARAM = "subscription"

        // Parameter keys used in the maps that getAsParams returns.
        const val NAME_PARAM = "name"
        const val RATE_PARAM = "rate"
        const val MONETIZATION_TYPE_PARAM = "monetization_type"
        const val SAVE_CARD_PARAM = "save_card"
        const val DURATION_PARAM = "duration"
        const val PRICE_PARAM = "price"
        const val COUPON_INSERT_PARAM = "coupon_insert"

        const val GO_TO_PAYMENT_BUTTON_CLICK = "click_go_to_payment_button"
        const val SUBSCRIPTION_PAGE_VIEW = "subscription_page_view"
        const val SUBSCRIPTION_PAGE_BUY_CLICK = "subscription_page_click_buy"
        const val SUBSCRIPTION_PAGE_TAB_PERIODS_CLICK = "subscription_page_tab_periods_click"
        const val LK_CHOOSE_CLICK = "lk_choose_click"

        const val DEVICE_BANNER_VIEW = "device_banner_view"
        const val DEVICE_BANNER_CLICK = "device_banner_click"
    }
}
