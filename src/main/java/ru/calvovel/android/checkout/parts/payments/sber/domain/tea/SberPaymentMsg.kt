/*
 * Defines the messages the Sber payment reducer reacts to. Start messages open a new payment or
 * resume a saved Process state. Domain messages report deeplink loading, payment start, finish and
 * failure. The cancel message ends the flow whatever the current state.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

sealed class SberPaymentMsg {
    sealed class StartMsg : SberPaymentMsg() {
        data class NewPayment(
            val checkoutSum: CheckoutSum,
            val paymentMethod: PaymentMethodDomain.Sber,
            val purchasingOrderState: PurchaseState.OrderProcessing.Purchasing?
        ) : StartMsg()
        /**
         * Carries a whole saved Process state; the reducer resumes according to its step.
         */
        data class RestorePayment(val state: SberPaymentState.Process) : StartMsg()
    }

    sealed class DomainMsg : SberPaymentMsg() {
        data class PaymentDeeplinkLoaded(val orderWithPaymentSystem: OrderWithPaymentSystem) : DomainMsg() {
            /**
             * toString is overridden so logs show only the message name, not the loaded order
             * data.
             */
            override fun toString(): String = "SberPaymentMsg.DomainMsg.PaymentDeeplinkLoaded"
        }

        object PaymentStarted : DomainMsg() {
            override fun toString(): String = "SberPaymentMsg.DomainMsg.PaymentStarted"
        }

        object PaymentFinished : DomainMsg() {
            override fun toString(): String = "SberPaymentMsg.DomainMsg.PaymentFinished"
        }

        data class Failure(val failure: SberPaymentFailure) : DomainMsg()
    }

    object CancelMsg : SberPaymentMsg() {
        override fun toString(): String = "SberPaymentMsg.CancelMsg"
    }
}
