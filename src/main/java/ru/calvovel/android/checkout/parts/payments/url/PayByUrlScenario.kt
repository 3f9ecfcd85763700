/*
 * Runs one URL payment through to its outcome. The request is turned into a start message and
 * handed to the state handler, then the call suspends until the handler's state flow emits a
 * terminal state, which is mapped to a general terminal payment state. Type chooses between
 * starting a new payment and resuming one already in process.
 */
package ru.calvovel.android.checkout.parts.payments.url

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.url.domain.mapToPaymentState
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentStartMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

class PayByUrlScenario(
    private val stateHandler: UrlPaymentStateHandler,
) {
    suspend operator fun invoke(type: Type): GeneralPaymentState.Terminal {
        val msg: UrlPaymentStartMsg = when (type) {
            is Type.NewPayment -> UrlPaymentStartMsg.NewPayment(
                checkoutSum = type.checkoutSum,
                paymentSystem = type.paymentSystem,
            )
            is Type.RestorePayment -> UrlPaymentStartMsg.RestorePayment(state = type.state)
        }
        // The start message is sent before waiting on the flow.
        stateHandler.handle(msg)

        // Non-terminal states are skipped; if the flow completes without a Terminal state, first()
        // throws NoSuchElementException.
        val result = stateHandler.stateFlow.filterIsInstance<UrlPaymentState.Terminal>().first()

        return mapToPaymentState(result)
    }

    sealed class Type {
        data class NewPayment(
            val checkoutSum: CheckoutSum,
            val paymentSystem: UrlPaymentSystem,
        ) : Type()

        data class RestorePayment(
            val state: UrlPaymentState.Process,
        ) : Type()
    }
}
