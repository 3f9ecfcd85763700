/*
 * Labels web view payment events and failures for logging. Every process update appends the same
 * label, and every failure is logged as plain "failure".
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState

internal fun WebViewPaymentState.Process.actualizePaymentEvent(): WebViewPaymentState.Process {
    return copy(
        paymentEvent = paymentEvent.addStep("processing payment")
    )
}

internal fun WebViewPaymentFailure.getLogDescription(): String {
    return "failure"
}
