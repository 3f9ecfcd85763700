/*
 * Event names reported for the subscription promo popup: views when it or its details open, plus
 * click events for try, close, don't show again and details.
 */
package ru.calvovel.android.features.subscriptionupsell.analytics

object SubscriptionUpsellEvents {
    const val SUBSCRIPTION_UPSELL_OPEN = "view_subscription_promo_popup"
    const val SUBSCRIPTION_UPSELL_BUY_CLICK = "click_subscription_promo_popup_try"
    const val SUBSCRIPTION_UPSELL_CLOSE_CLICK = "click_subscription_promo_popup_close"
    const val SUBSCRIPTION_UPSELL_DONT_SHOW_AGAIN_CLICK = "click_subscription_promo_popup_dont_show"
    const val SUBSCRIPTION_UPSELL_DETAILS_CLICK = "click_subscription_promo_popup_details"
    const val SUBSCRIPTION_UPSELL_DETAILS_VIEW = "view_subscription_promo_popup_details"
}
