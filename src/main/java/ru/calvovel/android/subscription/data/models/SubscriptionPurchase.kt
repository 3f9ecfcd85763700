/*
 * Holds one purchase's order id, purchase data, signature and auto-renew flag.
 */
package ru.calvovel.android.subscription.data.models

class SubscriptionPurchase(
    val orderId: String,
    val purchaseData: String,
    val signature: String,
    val isAutoRenewing: Boolean
)
