package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder

/**
 * State of a mobile payment flow; serializable and parcelable so it can be saved and restored, for
 * example across process death. Subtypes are None, Process, or one of the Terminal outcomes.
 */
@Serializable
public sealed class MobilePaymentState: Parcelable {
    @Serializable
    @Parcelize
    public object None : MobilePaymentState() {
        override fun toString(): String {
            return "MobilePaymentState.None"
        }
    }

    /**
     * Outcomes that end the flow: Finish, Failure or Cancelled.
     */
    @Serializable
    public sealed class Terminal : MobilePaymentState() {
        @Serializable
        @Parcelize
        public data class Finish(
            val paymentEvent: PaymentEvent,
            val orderId: String
        ) : Terminal() {
            /**
             * Leaves out paymentEvent and orderId, so only the state name is logged.
             */
            override fun toString(): String {
                return "MobilePaymentState.Terminal.Finish"
            }
        }

        @Serializable
        @Parcelize
        public data class Failure(
            val paymentEvent: PaymentEvent,
            val failure: MobilePaymentFailure,
        ) : Terminal() {
            override fun toString(): String {
                return "MobilePaymentState.Terminal.Failure(failure=$failure)"
            }
        }

        @Serializable
        @Parcelize
        public object Cancelled : Terminal() {
            override fun toString(): String {
                return "MobilePaymentState.Terminal.Cancelled"
            }
        }
    }

    @Serializable
    @Parcelize
    public data class Process(
        val checkoutSum: CheckoutSum,
        val paymentEvent: PaymentEventBuilder,
        val phoneNumber: String,
        val step: MobilePaymentStep,
        val failure: MobilePaymentFailure?
    ) : MobilePaymentState() {
        /**
         * Leaves out phoneNumber and paymentEvent, so logging this state never prints the phone
         * number.
         */
        override fun toString(): String {
            return "MobilePaymentState.Process(item=${checkoutSum.checkoutItem}, step=$step, failure=$failure)"
        }
    }
}
