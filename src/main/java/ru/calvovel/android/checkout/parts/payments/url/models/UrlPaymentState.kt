/*
 * Models a URL payment's lifecycle as a sealed state: None before starting, Process while running,
 * and one of three Terminal outcomes. Every state is kotlinx-serializable and Parcelable, so a
 * Process can be saved and later handed back through a RestorePayment message. The stringRes
 * extension turns a failure into a user-facing string resource.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.payments.url.data.stringRes
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder

/**
 * Request failures defer to their own stringRes mapping, while web-view failures are chosen first
 * by payment system and then by cancel reason. Both whens are expressions and must be exhaustive,
 * so adding a payment system or a cancel reason stops compilation until a branch is added here.
 */
@get:StringRes
internal val UrlPaymentFailure.stringRes: Int
    get() = when (this) {
        is UrlPaymentFailure.RequestFailure -> failure.stringRes
        is UrlPaymentFailure.WebViewFailure -> when (paymentSystem) {
            UrlPaymentSystem.MegafonPayByClick -> when (failure) {
                UrlPaymentWebViewCancelReason.Unknown -> R.string.purchase_book_unknown_error2
                UrlPaymentWebViewCancelReason.NotEnoughtMoney -> R.string.purchase_not_enought_money
            }
        }
    }

@Serializable
@Parcelize
sealed class UrlPaymentState : Parcelable {
    @Serializable
    @Parcelize
    object None : UrlPaymentState() {
        override fun toString(): String = "UrlPaymentState.None"
    }

    @Serializable
    @Parcelize
    data class Process(
        val checkoutSum: CheckoutSum,
        val paymentEvent: PaymentEventBuilder,
        val paymentSystem: UrlPaymentSystem,
        val step: UrlPaymentStep,
        val response: UrlPaymentResponse?,
    ) : UrlPaymentState() {
        /**
         * Reports only whether a response is set, and leaves out the checkout sum and the payment
         * event.
         */
        override fun toString(): String = "UrlPaymentState.Process(" +
                "step=$step, " +
                "responseExists=${response != null}, " +
                "paymentSystem=$paymentSystem" +
                ")"
    }

    @Serializable
    @Parcelize
    sealed class Terminal : UrlPaymentState() {
        @Serializable
        @Parcelize
        data class Finish(
            val paymentEvent: PaymentEvent,
            val orderId: String,
        ) : Terminal() {
            /**
             * Prints the type name only, without the order id or the payment event.
             */
            override fun toString(): String = "UrlPaymentState.Terminal.Finish"
        }

        @Serializable
        @Parcelize
        data class Cancelled(val showOtherPayments: Boolean) : Terminal() {
            override fun toString(): String = "UrlPaymentState.Terminal.Cancelled" +
                    "(showOtherPayments=$showOtherPayments)"
        }

        @Serializable
        @Parcelize
        data class Failure(
            val paymentEvent: PaymentEvent,
            val failure: UrlPaymentFailure,
        ) : Terminal() {
            override fun toString(): String = "UrlPaymentState.Terminal.Failure" +
                    "(failure=$failure)"
        }
    }
}
