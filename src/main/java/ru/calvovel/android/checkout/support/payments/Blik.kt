/*
 * Turns Blik payment state and failures into short human-readable text for logging.
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentFailure
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikRequestStep

/**
 * Returns a copy whose paymentEvent gains one step labelled by requestStep; the when is
 * exhaustive, so a new step type must get a label here.
 */
fun BlikPaymentState.Process.actualizePaymentEvent() = copy(
    paymentEvent = paymentEvent.addStep(
        when (requestStep) {
            BlikRequestStep.None -> "awaiting blik code"
            is BlikRequestStep.InProgress -> "send blik code to backend"
            is BlikRequestStep.Failed -> "request failed"
        }
    )
)

fun BlikPaymentFailure.getLogDescription() = when (this) {
    is BlikPaymentFailure.RequestBlikProcessing -> "blik request payment failure"
    is BlikPaymentFailure.Unexpected -> "unexpected error"
}
