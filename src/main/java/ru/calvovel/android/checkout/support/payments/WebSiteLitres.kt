package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebRequestFailure
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentStep

/**
 * Adds a log step for the current website payment step.
 */
fun WebSiteLitresPaymentState.Process.actualizePaymentEvent() = when (step) {
    WebSiteLitresPaymentStep.LoadingUrl -> "loading url"
    is WebSiteLitresPaymentStep.ShowWebView -> "show webview"
}.let {
    copy(paymentEvent = paymentEvent.addStep(it))
}

fun WebRequestFailure.getLogDescription(): String = "web request failure: stringRes=$stringRes"
