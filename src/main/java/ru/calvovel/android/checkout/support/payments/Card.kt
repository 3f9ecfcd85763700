/*
 * Helpers for card payment logging: one adds a readable name for the current step to a progress
 * state's payment event, the other turns a failure into a log line.
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep

fun CardPaymentState.Progress.actualizePaymentEvent(): CardPaymentState.Progress {
    val action = when (step) {
        CardPaymentStep.AwaitCardInfo -> null
        is CardPaymentStep.Await3Ds -> "request 3d secure code"
        CardPaymentStep.RequestProcessingParams -> "request processing params"
        is CardPaymentStep.PerformPayment -> "perform payment"
    }
    // AwaitCardInfo maps to null, so the same instance comes back unchanged; any other step yields
    // a copy whose paymentEvent has that step's name added.
    return if (action != null) copy(paymentEvent = paymentEvent.addStep(action)) else this
}

fun CardPaymentFailure.getLogDescription(): String {
    return when (this) {
        is CardPaymentFailure.Processing -> "request processing params failure"
        CardPaymentFailure.NoConnection -> "no connection failure"
        is CardPaymentFailure.Payment -> "payment failure: errorCode=${errorCode}, code=${code}"
        is CardPaymentFailure.Unexpected -> "unexpected error"
    }
}
