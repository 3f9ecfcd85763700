/*
 * Runs a card payment to its end. It turns a request to start a new payment, or to resume one
 * already in progress, into a start message for the card payment state handler. It then suspends
 * until the handler's state flow emits a terminal card state, and maps that to a general terminal
 * payment state. The scenario keeps no state of its own.
 */
package ru.calvovel.android.checkout.parts.payments.card

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.mapToPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg
import ru.calvovel.android.core.models.purchase.RebillDomain

class PayByCardScenario(private val stateHandler: CardPaymentStateHandler) {

    suspend operator fun invoke(type: Type): GeneralPaymentState.Terminal {
        // A new payment carries the sum and an optional rebill, which may be null; a restore
        // passes on a progress state that was already reached.
        val msg = when (type) {
            is Type.NewPayment -> CardPaymentUserMsg.UserAction.StartMsg.NewPayment(
                type.checkoutSum,
                type.rebill
            )
            is Type.RestorePayment -> CardPaymentUserMsg.UserAction.StartMsg.RestorePayment(type.state)
        }

        // first() suspends the caller until a terminal state arrives, so this call does not return
        // while the payment is still in progress.
        stateHandler.handle(msg)

        // Wait for the first terminal card payment state
        return stateHandler.stateFlow
            .filterIsInstance<CardPaymentState.Terminal>()
            .first()
            .let { mapToPaymentState(it) }
    }

    sealed class Type {
        data class NewPayment(val checkoutSum: CheckoutSum, val rebill: RebillDomain?) : Type()
        data class RestorePayment(val state: CardPaymentState.Progress) : Type()
    }
}
