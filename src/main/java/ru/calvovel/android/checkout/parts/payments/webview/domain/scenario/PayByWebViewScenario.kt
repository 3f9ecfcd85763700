/*
 * Drives one web-view payment to its end: the entrypoint becomes a system message for the state
 * handler, then the call suspends on the handler's state flow until a terminal state appears and
 * maps it to a general payment result. A new payment starts from its URL, payment system and event
 * builder, while a restore resumes from a saved in-process state. The order id and issuance flag
 * travel with the entrypoint so the mapping can use them.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.scenario

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.mapToPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.android.checkout.support.PaymentEventBuilder
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

class PayByWebViewScenario(private val stateHandler: WebViewPaymentStateHandler) {

    /**
     * The start message is handed over first; the result is the first terminal state the flow
     * yields, mapped with this entrypoint's order id and issuance flag.
     */
    suspend operator fun invoke(entrypoint: Entrypoint): GeneralPaymentState.Terminal {
        stateHandler.handle(
            when (entrypoint) {
                is Entrypoint.NewPayment -> WebViewPaymentMsg.System.NewPayment(
                    orderId = entrypoint.orderId,
                    paymentUiUrl = entrypoint.paymentUiUrl,
                    paymentSystem = entrypoint.paymentSystem,
                    paymentEvent = entrypoint.paymentEvent
                )
                is Entrypoint.RestorePayment -> WebViewPaymentMsg.System.RestorePayment(
                    state = entrypoint.state
                )
            }
        )

        // Suspends until the handler reaches its first terminal state.
        return stateHandler.stateFlow
            .filterIsInstance<WebViewPaymentState.Terminal>()
            .first()
            .let { mapToPaymentState(it, entrypoint.orderId, entrypoint.checkIssuance) }
    }

    /**
     * Both variants expose orderId and checkIssuance, so invoke maps the result without caring
     * which one it got.
     */
    sealed class Entrypoint {
        /** The order being paid: the web-view Finish carries none, it is checked by this id. */
        abstract val orderId: Int

        /** False for a top-up: there is no issuance to wait for. */
        abstract val checkIssuance: Boolean

        /**
         * checkIssuance defaults to true, so a top-up caller must pass false explicitly.
         */
        data class NewPayment(
            override val orderId: Int,
            val paymentUiUrl: String,
            val paymentSystem: PaymentSystemDomain,
            val paymentEvent: PaymentEventBuilder,
            override val checkIssuance: Boolean = true,
        ) : Entrypoint()

        data class RestorePayment(
            val state: WebViewPaymentState.Process,
            override val checkIssuance: Boolean = true,
        ) : Entrypoint() {
            /**
             * The id is read from the saved process state, so it cannot disagree with the state
             * being restored.
             */
            override val orderId: Int get() = state.orderId
        }
    }
}
