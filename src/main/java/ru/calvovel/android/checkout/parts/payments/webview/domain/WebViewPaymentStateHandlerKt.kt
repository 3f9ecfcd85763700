@file:JvmName("WebViewPaymentStateHandlerKt")

package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.stringRes

/**
 * Translates a terminal web-view state into the general payment result. Cancelled carries no
 * payment event.
 */
internal fun mapToPaymentState(
    state: WebViewPaymentState.Terminal,
    orderId: Int,
    checkIssuance: Boolean,
): GeneralPaymentState.Terminal {
    // Finish is reported as a success to be confirmed by the id of the order being paid (the
    // scenario's entrypoint holds it). Waiting for a receipt is skipped only for top-ups. A bank-app redirect counts as success and carries
    // its uri.
    return when (state) {
        is WebViewPaymentState.Terminal.Cancelled ->
            GeneralPaymentState.Terminal.Cancelled.JustCancel

        is WebViewPaymentState.Terminal.Failure -> GeneralPaymentState.Terminal.Failure(
            paymentEvent = state.paymentEvent,
            stringRes = state.failure.stringRes
        )

        is WebViewPaymentState.Terminal.Finish -> GeneralPaymentState.Terminal.Success.CheckOrder(
            paymentEvent = state.paymentEvent,
            method = CheckOrderMethod.ByOrderId(
                orderId = orderId,
                awaitFinalStatus = true,
                checkIssuance = checkIssuance
            )
        )

        is WebViewPaymentState.Terminal.RedirectToBankApp ->
            GeneralPaymentState.Terminal.Success.Redirect(state.uri)
    }
}
