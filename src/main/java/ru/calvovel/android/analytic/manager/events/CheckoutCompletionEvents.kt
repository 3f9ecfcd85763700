/*
 * Event names for viewing and clicking the payment success screen.
 */
package ru.calvovel.android.analytic.manager.events

object CheckoutCompletionEvents {
    const val PAYMENT_SUCCESS_VIEW = "payment_success_view"
    const val PAYMENT_SUCCESS_CLICK = "payment_success_click"
}
