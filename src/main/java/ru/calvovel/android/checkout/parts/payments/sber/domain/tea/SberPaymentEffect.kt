/*
 * Commands the Sber payment flow emits as side effects: one asks for a payment deeplink for a sum
 * and payment system, the other reports a message the current state could not handle.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

sealed class SberPaymentEffect {
    data class RequestSberPaymentDeeplink(
        val customSet: Int?,
        val checkoutSum: CheckoutSum,
        val paymentSystem: PaymentSystemDomain
    ) : SberPaymentEffect() {
        /**
         * Only the payment system name is printed, so customSet and checkoutSum never appear in
         * logs.
         */
        override fun toString(): String {
            return "SberPaymentEffect.RequestSberPaymentDeeplink.${paymentSystem.name}"
        }
    }

    /**
     * @param state state on which the unhandled msg was occurred
     * @param msg unhandled msg
     */
    data class UnhandledCase(val state: SberPaymentState, val msg: SberPaymentMsg) :
            SberPaymentEffect()
}
