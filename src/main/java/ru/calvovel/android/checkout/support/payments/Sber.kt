/*
 * Turns Sber payment progress and failures into fixed English log texts. Each step of a Process
 * state is appended to its payment event, and each failure kind gets its own description.
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentFailure
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentState
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentStep

internal fun SberPaymentState.Process.actualizePaymentEvent(): SberPaymentState.Process {
    // The when has no else branch, so a new step type needs its own label here before this
    // compiles.
    val step = when (step) {
        SberPaymentStep.RequestingCustomSet -> "request to create a custom set"
        SberPaymentStep.RequestingSberPaymentDeeplink -> "request to create order and get payment deeplink"
        is SberPaymentStep.RedirectingBySberPaymentDeeplink -> "try to redirect to sberbank app"
        is SberPaymentStep.WaitingPayment -> "success redirect to sberbank app"
    }
    // Returns a new state and leaves the receiver unchanged, so callers must keep the returned
    // value.
    return copy(
        paymentEvent = paymentEvent.addStep(step)
    )
}

internal fun SberPaymentFailure.getLogDescription(): String = when (this) {
    is SberPaymentFailure.CreateCustomSetRequestFailure -> "create custom set request failure"
    is SberPaymentFailure.CreateOrderInvalidResponse -> "create order request return invalid response"
    is SberPaymentFailure.CreateOrderRequestFailure -> "create order request failure"
    is SberPaymentFailure.UnsupportedAppConfiguration -> "checkout not work with this app configuration"
}
