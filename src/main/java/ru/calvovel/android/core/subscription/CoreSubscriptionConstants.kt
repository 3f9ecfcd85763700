/*
 * Holds string keys for passing subscription purchase and plan-change results; each value equals
 * its constant name except PURCHASE_SUBSCRIPTION_CREDIT_CARD, which adds a prefix.
 */
package ru.calvovel.android.core.subscription

object CoreSubscriptionConstants {
    const val PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY =
        "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_KEY"
    const val PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_CAMPAIGN_ID =
        "PURCHASE_SUBSCRIPTION_FRAGMENT_RESULT_ARG_KEY_CAMPAIGN_ID"
    const val PURCHASE_SUBSCRIPTION_CREDIT_CARD = "SubscriptionFragment.PURCHASE_SUBSCRIPTION_CREDIT_CARD"
    const val CONFIRM_SUBSCRIPTION_PLAN_CHANGE_RESULT_KEY =
        "CONFIRM_SUBSCRIPTION_PLAN_CHANGE_RESULT_KEY"
}
