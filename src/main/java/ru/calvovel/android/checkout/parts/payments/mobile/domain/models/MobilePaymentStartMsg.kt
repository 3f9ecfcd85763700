/*
 * Messages that open a mobile payment: NewPayment starts from a sum and a phone number, and
 * RestorePayment resumes from a saved Process state.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import ru.calvovel.android.checkout.core.models.CheckoutSum

sealed class MobilePaymentStartMsg: MobilePaymentMsg {
    data class NewPayment(
        val checkoutSum: CheckoutSum,
        val phoneNumber: String,
    ) : MobilePaymentStartMsg() {
        /**
         * Prints only the checkout item and leaves out the phone number.
         */
        override fun toString(): String {
            return "MobilePaymentMsg.MobilePaymentStartMsg(checkoutItem=${checkoutSum.checkoutItem})"
        }
    }
    data class RestorePayment(
        val state: MobilePaymentState.Process,
    ) : MobilePaymentStartMsg()
}
