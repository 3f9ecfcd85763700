/*
 * Effects the web view payment flow can request: start or stop checking an order by id, or report
 * a state and message pair with no handling, logged without its payload.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.model

sealed class WebViewPaymentEffect {

    data object StopCheckingOrder : WebViewPaymentEffect() {
        override fun toString(): String = "WebViewPaymentEffect.StopCheckingOrder"
    }

    data class StartCheckingOrder(
        val orderId: Int,
    ) : WebViewPaymentEffect() {
        override fun toString(): String = "WebViewPaymentEffect.StartCheckingOrder(orderId=$orderId)"
    }

    data class UnhandledCase(
        val state: WebViewPaymentState,
        val msg: WebViewPaymentMsg,
    ) : WebViewPaymentEffect() {
        override fun toString(): String = "WebViewPaymentEffect.UnhandledCase"
    }
}
