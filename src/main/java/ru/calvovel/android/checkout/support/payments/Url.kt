/*
 * Turns URL payment states and failures into short text labels: steps are recorded on the payment
 * event, failures become log descriptions.
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentFailure
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentStep

fun UrlPaymentState.Process.actualizePaymentEvent() = when (step) {
    UrlPaymentStep.RequestingPaymentInfo -> "request payment info"
    is UrlPaymentStep.ShowWebView -> "show webview"
}.let {
    // Returns a copy of the state whose paymentEvent is replaced by the result of addStep with the
    // step's label.
    copy(paymentEvent = paymentEvent.addStep(it))
}

/**
 * Only the webview failure label includes its failure value.
 */
fun UrlPaymentFailure.getLogDescription(): String = when (this) {
    is UrlPaymentFailure.RequestFailure -> "backend request failure"
    is UrlPaymentFailure.WebViewFailure -> "webview failure: $failure"
}
