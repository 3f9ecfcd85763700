/*
 * Messages that drive the web view payment flow, grouped by origin. System messages start a new
 * payment or restore one in progress. Presentation messages carry user actions, requests to start
 * or stop order checking, and a success redirect. Domain reports a finished order, and Failure
 * wraps a WebViewPaymentFailure. The overridden toString methods fix the logged text, and
 * NewPayment leaves out its payment system and event builder.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.model

import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

sealed class WebViewPaymentMsg {

    sealed class System : WebViewPaymentMsg() {

        data class NewPayment(
            val orderId: Int,
            val paymentUiUrl: String,
            val paymentSystem: PaymentSystemDomain,
            val paymentEvent: PaymentEventBuilder,
        ) : System() {
            override fun toString(): String = "WebViewPaymentMsg.System.NewPayment(orderId=$orderId, paymentUiUrl=$paymentUiUrl)"
        }

        /**
         * Restoring carries a whole Process state rather than an order id and URL, so the flow
         * continues from that state instead of starting anew.
         */
        data class RestorePayment(val state: WebViewPaymentState.Process) : System() {
            override fun toString(): String = "WebViewPaymentMsg.System.RestorePayment(state=$state)"
        }
    }

    sealed class Presentation : WebViewPaymentMsg() {

        sealed class User : Presentation() {
            data object Retry : User() {
                override fun toString(): String = "WebViewPaymentMsg.Presentation.User.Retry"
            }

            data object Cancel : User() {
                override fun toString(): String = "WebViewPaymentMsg.Presentation.User.Cancel"

            }
        }

        data object StartCheckingPaymentIfNeeded : Presentation() {
            override fun toString(): String = "WebViewPaymentMsg.Presentation.StartCheckingPaymentIfNeeded"

        }

        data object StopCheckingPaymentIfNeeded : Presentation() {
            override fun toString(): String = "WebViewPaymentMsg.Presentation.StopCheckingPaymentIfNeeded"

        }

        sealed class Redirect : Presentation() {
            data object SuccessUrl : Redirect() {
                override fun toString(): String = "WebViewPaymentMsg.Presentation.Redirect.SuccessUrl"

            }
        }
    }

    sealed class Domain : WebViewPaymentMsg() {

        data object OrderFinished : Domain() {
            override fun toString(): String = "WebViewPaymentMsg.Domain.OrderFinished"

        }
    }

    /**
     * Failure sits outside the three groups, so a failure from any origin is reported through this
     * one message.
     */
    data class Failure(
        val failure: WebViewPaymentFailure,
    ) : WebViewPaymentMsg() {
        override fun toString(): String = "WebViewPaymentMsg.Failure(faliure=$failure)"

    }
}
