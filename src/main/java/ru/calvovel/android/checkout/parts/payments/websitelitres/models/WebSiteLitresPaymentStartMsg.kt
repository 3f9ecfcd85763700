/*
 * Messages that begin the flow: a new payment for a sum and payment system, or a resume from a
 * saved in-progress state.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

sealed class WebSiteLitresPaymentStartMsg : WebSiteLitresPaymentMsg() {
    data class NewPayment(
        val paymentSystem: LitresWebSitePaymentSystem,
        val checkoutSum: CheckoutSum
    ) : WebSiteLitresPaymentStartMsg() {
        /**
         * Leaves the checkout sum out of the printed text.
         */
        override fun toString(): String = "WebSiteLitresPaymentStartMsg.NewPayment(paymentSystem=$paymentSystem)"
    }
    data class RestorePayment(val state: WebSiteLitresPaymentState.Process) : WebSiteLitresPaymentStartMsg()
}
