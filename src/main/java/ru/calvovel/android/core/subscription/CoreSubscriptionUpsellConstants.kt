/*
 * Argument and result keys for showing a subscription tooltip after an upsell.
 */
package ru.calvovel.android.core.subscription

object CoreSubscriptionUpsellConstants {
    const val SHOULD_SHOW_SUBSCRIPTION_TOOLTIP_ARG = "SHOULD_SHOW_SUBSCRIPTION_TOOLTIP_ARG"
    const val TOOLTIP_AFTER_SUBSCRIPTION_UPSELL_RESULT = "TOOLTIP_AFTER_SUBSCRIPTION_UPSELL_RESULT"
}
