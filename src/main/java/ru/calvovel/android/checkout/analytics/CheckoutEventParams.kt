/*
 * Holds the parameter keys attached to checkout analytics events, so every sender uses the same
 * strings.
 */
package ru.calvovel.android.checkout.analytics

object CheckoutEventParams {
    /**
     * checkoutAnalyticsType also returns this value as the checkout type when the purchase is paid
     * from the account balance.
     */
    const val AMOUNT = "amount"
    const val PAYMENT_SYSTEM = "payment_system"
    const val SOURCE_INTERNAL = "source_internal"
    const val REASON = "reason"
    const val BONUSES_OFFER_AMOUNT = "bonus_offer_amount"
    const val BONUS_PAYED_AMOUNT = "bonus_payed_amount"
    /**
     * Has the same value, bonus_add, as the LOYALTY_PROGRAM_BONUSES_EARNED event name in
     * CheckoutEvents.
     */
    const val BONUS_ADD = "bonus_add"
    const val REAL_PAYED_AMOUNT = "real_payed_amount"
    const val PROMOTION_DISCOUNTED = "promotion_discounted"
    const val BONUSES_AMOUNT = "bonus_amount"
    const val CHECKOUT_ID = "checkout_id"
    const val BOOKS_IDS = "book_id"
    const val CURRENCY = "currency"
    const val PAYMENT_METHOD_ID = "payment_method_id"
    const val MONETIZATION_TYPE = "monetization_type"
    const val CHECKOUT_TYPE = "checkout_type"
    const val INTEGRATION = "integration"
    const val PURCHASE_TRACE_ID = "purchase_trace_id"
}
