/*
 * Declares the BLIK state handler type. It also converts a terminal BLIK state into the general
 * payment state used by the surrounding checkout. Finish becomes a CheckOrder success checked by
 * balance. Cancelled with no reason is a plain cancel. With a reason, it becomes a Failure
 * carrying an event and a message resource.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain

import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.tea.StateHandler
import ru.calvovel.android.checkout.parts.payments.CheckOrderMethod
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.stringRes

interface BlikPaymentStateHandler : StateHandler<BlikPaymentState, BlikPaymentMsg>

internal fun mapToPaymentState(state: BlikPaymentState.Terminal): GeneralPaymentState.Terminal {
    return when (state) {
        is BlikPaymentState.Terminal.Finish -> GeneralPaymentState.Terminal.Success.CheckOrder(
            state.paymentEvent, CheckOrderMethod.ByBalance
        )

        is BlikPaymentState.Terminal.Cancelled -> when (val reason = state.reasonWithInfo) {
            null -> GeneralPaymentState.Terminal.Cancelled.JustCancel
            else -> {
                // The pair's second part is the event passed to Failure. Its first part supplies
                // the string resource shown to the user.
                with(reason) {
                    GeneralPaymentState.Terminal.Failure(
                        second, stringRes = first.stringRes
                    )
                }
            }
        }
    }
}
