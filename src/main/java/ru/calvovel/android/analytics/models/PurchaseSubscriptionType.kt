/*
 * Describes a purchased subscription by its fixed category and order id, and resolves the purchase
 * event name for each analytics target.
 */
package ru.calvovel.android.analytics.models

/**
 * category is fixed per subtype: "belverex" or "litres_subscription".
 */
sealed class PurchaseSubscriptionType(val category: String) {
    abstract fun getPurchaseName(subscriptionAnalyticType: SubscriptionAnalyticType): String
    abstract val orderId: String

    data class Belverex(override val orderId: String) : PurchaseSubscriptionType(
        "belverex"
    ) {
        /**
         * APPSFLYER gives "af_belverex" and FIREBASE gives "litres_belverex". The when has no else
         * branch, so a new SubscriptionAnalyticType needs a branch here.
         */
        override fun getPurchaseName(subscriptionAnalyticType: SubscriptionAnalyticType): String {
            return when (subscriptionAnalyticType) {
                SubscriptionAnalyticType.APPSFLYER -> "af_belverex"
                SubscriptionAnalyticType.FIREBASE -> "litres_belverex"
            }
        }
    }

    data class LitresSubscription(override val orderId: String) : PurchaseSubscriptionType(
        "litres_subscription"
    ) {
        /**
         * Returns the same name for every target and ignores the argument.
         */
        override fun getPurchaseName(subscriptionAnalyticType: SubscriptionAnalyticType): String {
            return "subscription_success"
        }
    }
}
