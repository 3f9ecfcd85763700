/*
 * Holds the names of the checkout analytics events; eventSettings in CheckoutEventsKt lists each
 * of them.
 */
package ru.calvovel.android.checkout.analytics

object CheckoutEvents {
    const val CHECKOUT_PAGE_VIEW = "checkout_page_view"
    const val CHECKOUT_SUCCESS = "checkout_success"
    const val CHECKOUT_CANCELLED = "checkout_cancelled"
    /**
     * Constant names and sent values differ here: PAYMENT_STARTED is sent as checkout_attempt and
     * PAYMENT_FAILED as checkout_failed.
     */
    const val PAYMENT_STARTED = "checkout_attempt"
    const val PAYMENT_FAILED = "checkout_failed"
    const val PAYMENT_METHOD_TAB_CLICK = "payment_method_tab_click"
    const val LOYALTY_PROGRAM_BONUSES_EARNED = "bonus_add"
    const val LOYALTY_PROGRAM_BONUSES_SHOWN = "bonus_pre_calculation"
    const val LOYALTY_PROGRAM_SWITCHER_TOGGLED = "click_bonus_offer"
}
