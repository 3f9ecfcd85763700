/*
 * Converts a terminal web view payment state into the shared terminal payment state, so code
 * outside the web view flow handles one result type.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.stringRes

fun mapToPaymentState(state: WebViewPaymentState.Terminal): GeneralPaymentState.Terminal {
    return when (state) {
        is WebViewPaymentState.Terminal.Cancelled -> {
            GeneralPaymentState.Terminal.Cancelled.JustCancel
        }

        is WebViewPaymentState.Terminal.Failure -> {
            // The failure object and payment event pass through unchanged, and the message
            // resource comes from the failure's stringRes extension.
            GeneralPaymentState.Terminal.Failure(
                paymentEvent = state.paymentEvent,
                failure = state.failure,
                reasonRes = state.failure.stringRes
            )
        }

        is WebViewPaymentState.Terminal.Finish -> {
            GeneralPaymentState.Terminal.Success(state.paymentEvent)
        }
    }
}
