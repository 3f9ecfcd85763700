/*
 * Labels mobile payment steps and failures for logging. actualizePaymentEvent appends the current
 * step's label to the process state's payment event, and getLogDescription names the failure kind.
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep

/**
 * Returns a copy with only paymentEvent changed. The when has no else, so every MobilePaymentStep
 * needs a label here.
 */
internal fun MobilePaymentState.Process.actualizePaymentEvent(): MobilePaymentState.Process {
    return copy(
        paymentEvent = paymentEvent.addStep(
            when (step) {
                is MobilePaymentStep.OrderConfirmation -> {
                    "order confirmation"
                }
                is MobilePaymentStep.WaitingCode -> {
                    "waiting code"
                }
                is MobilePaymentStep.CheckingCode -> {
                    "checking code"
                }
                is MobilePaymentStep.WaitingPhoneNumber -> {
                    "waiting phone number"
                }
            }
        )
    )
}

/**
 * Only the failure kind is logged; no field of either failure enters the text.
 */
internal fun MobilePaymentFailure.getLogDescription(): String {
    return when(this) {
        is MobilePaymentFailure.ConfirmOrderFailure -> {
            "confirm order failure"
        }
        is MobilePaymentFailure.OtpCheckFailure -> {
            "otp check failure"
        }
    }
}
