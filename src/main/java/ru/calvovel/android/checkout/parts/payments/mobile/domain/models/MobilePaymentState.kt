/*
 * Holds the mobile payment state and a mapping from failures to user-facing text.
 * MobilePaymentState is None, an ongoing Process, or one of three Terminal outcomes. A Process
 * carries the sum, phone, step and an optional failure. Every case is serializable and parcelable,
 * so the state can be stored and later resumed, for example through RestorePayment. The stringRes
 * extension turns a MobilePaymentFailure into a string resource for display.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.payments.mobile.data.CheckMobileRequestFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder

@get:StringRes
val MobilePaymentFailure.stringRes: Int
    get() {
        // A lost connection maps to the same connection error in all three failure kinds, and any
        // other cause gets a message specific to the step that failed. The first inner when has no
        // else, so it must cover every CatalitNetworkFailure case, and adding a case would stop it
        // compiling.
        return when (this) {
            is MobilePaymentFailure.RequestMegafoneCodeFailure ->
                when (failure) {
                    CatalitNetworkFailure.NoConnection ->
                        R.string.payment_failed_error_connection
                    is CatalitNetworkFailure.CodeFailure ->
                        R.string.mcommerce_request_order_id_error
                }
            is MobilePaymentFailure.CheckOperatorFailure ->
                when(failure) {
                    CheckMobileRequestFailure.NoConnection -> R.string.payment_failed_error_connection
                    else -> R.string.mcommerce_check_operator_error
                }
            is MobilePaymentFailure.CheckCodeFailure ->
                when(failure) {
                    CheckMobileRequestFailure.NoConnection -> R.string.payment_failed_error_connection
                    else -> R.string.mcommerce_check_order_id_for_code_error
                }
        }
    }

@Serializable
public sealed class MobilePaymentState: Parcelable {
    @Serializable
    @Parcelize
    public object None : MobilePaymentState() {
        override fun toString(): String {
            return "MobilePaymentState.None"
        }
    }

    @Serializable
    public sealed class Terminal : MobilePaymentState() {
        @Serializable
        @Parcelize
        public data class Finish(
            val paymentEvent: PaymentEvent,
            val orderId: String
        ) : Terminal() {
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

    /**
     * failure is nullable here, so an error can be recorded while the payment stays in progress
     * instead of moving to Terminal.Failure.
     */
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
         * Leaves the phone number and payment event out of the printed form.
         */
        override fun toString(): String {
            return "MobilePaymentState.Process(item=${checkoutSum.checkoutItem}, step=$step, failure=$failure)"
        }
    }
}
