/*
 * Models a web-view payment as a sealed hierarchy that is both Parcelable and
 * kotlinx-serializable, so a state can be put in a Bundle or encoded. None stands before any
 * payment. Process holds the order, the payment page URL, the payment system, an event builder and
 * an optional failure. The Terminal subtypes end the flow by cancel, finish, failure or bank-app
 * redirect. The toString overrides leave out the payment system, events and URI.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

@Serializable
@Parcelize
sealed class WebViewPaymentState : Parcelable {
    @Serializable
    @Parcelize
    data object None : WebViewPaymentState() {
        override fun toString(): String {
            return "WebViewPaymentState.None"
        }
    }

    @Serializable
    @Parcelize
    data class Process(
        val orderId: Int,
        val paymentUiUrl: String,
        val paymentSystem: PaymentSystemDomain,
        val paymentEvent: PaymentEventBuilder,
        val nonTerminalFailure: WebViewPaymentFailure?,
    ) : WebViewPaymentState() {
        override fun toString(): String {
            return "WebViewPaymentState.Process(orderId=$orderId, paymentUiUrl=$paymentUiUrl, " +
                "nonTerminalFailure=$nonTerminalFailure)"
        }
    }

    @Serializable
    @Parcelize
    sealed class Terminal : WebViewPaymentState() {
        @Serializable
        @Parcelize
        data object Cancelled : Terminal() {
            override fun toString(): String {
                return "WebViewPaymentState.Terminal.Cancelled"
            }
        }

        /**
         * Where Process holds a PaymentEventBuilder, Finish and Failure hold a PaymentEvent.
         */
        @Serializable
        @Parcelize
        data class Finish(
            val paymentEvent: PaymentEvent,
        ) : Terminal() {
            override fun toString(): String {
                return "WebViewPaymentState.Terminal.Finish"
            }
        }

        @Serializable
        @Parcelize
        data class Failure(
            val failure: WebViewPaymentFailure,
            val paymentEvent: PaymentEvent,
        ) : Terminal() {
            override fun toString(): String {
                return "WebViewPaymentState.Terminal.Failure(failure=$failure)"
            }
        }

        /**
         * The payment page sent the user on to a bank app, where the payment goes on. Not
         * serializable (a Uri): like every terminal state it is never saved.
         */
        @Parcelize
        data class RedirectToBankApp(
            val uri: Uri,
        ) : Terminal() {
            override fun toString(): String {
                return "WebViewPaymentState.Terminal.RedirectToBankApp"
            }
        }
    }
}
