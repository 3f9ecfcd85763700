/*
 * Messages that start a URL payment, either fresh for a sum and system, or resumed from a saved
 * Process state.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

sealed class UrlPaymentStartMsg : UrlPaymentMsg {

    data class NewPayment(
        val checkoutSum: CheckoutSum,
        val paymentSystem: UrlPaymentSystem
    ) : UrlPaymentStartMsg() {
        /**
         * Prints only the payment system, under the parent type's name, and leaves the checkout
         * sum out.
         */
        override fun toString() = "UrlPaymentStartMsg(paymentSystem=$paymentSystem)"
    }

    data class RestorePayment(
        val state: UrlPaymentState.Process
    ) : UrlPaymentStartMsg() {
        override fun toString() = "RestorePayment(state=$state)"
    }
}
