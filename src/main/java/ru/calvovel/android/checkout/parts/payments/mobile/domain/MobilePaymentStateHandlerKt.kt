/*
 * Maps a terminal mobile payment state to the general terminal payment state. A failure keeps its
 * payment event and failure and adds the failure's stringRes, a cancellation becomes JustCancel,
 * and a finished payment becomes Success.Complete.
 */
@file:JvmName("MobilePaymentStateHandlerKt")

package ru.calvovel.android.checkout.parts.payments.mobile.domain

import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.stringRes

fun mapToPaymentState(state: MobilePaymentState.Terminal): GeneralPaymentState.Terminal {
    return when (state) {
        is MobilePaymentState.Terminal.Failure -> {
            GeneralPaymentState.Terminal.Failure(
                paymentEvent = state.paymentEvent,
                paymentFailure = state.failure,
                stringRes = state.failure.stringRes
            )
        }

        is MobilePaymentState.Terminal.Cancelled -> {
            GeneralPaymentState.Terminal.Cancelled.JustCancel
        }

        is MobilePaymentState.Terminal.Finish -> {
            // Mobile payments always pass an empty basketIds map.
            GeneralPaymentState.Terminal.Success.Complete(state.paymentEvent, basketIds = emptyMap())
        }
    }
}
