package ru.calvovel.android.core.models

/**
 * Represents a subscription purchase
 */
class SubscriptionPurchase(
    /**
     * Unique order number of payment.
     */
    val orderId: String,
    /**
     * String representing the transaction.
     */
    val purchaseData: String,
    /**
     * Signature of the transaction data.
     */
    val signature: String,
    /**
     * Shows that subscription is auto-renewing
     */
    val isAutoRenewing: Boolean,
)
