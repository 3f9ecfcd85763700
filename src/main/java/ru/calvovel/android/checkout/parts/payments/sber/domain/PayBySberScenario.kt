/*
 * Drives one Sber payment through the shared state handler and returns its outcome in the general
 * payment form. The requested Type becomes a start message and is sent to the handler. The
 * scenario then suspends until the handler's state flow emits a terminal state, which is mapped
 * with mapToGeneralTerminalState.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentMsg
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentState
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentStateHandler
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

class PayBySberScenario(
    private val stateHandler: SberPaymentStateHandler
) {
    /**
     * Suspends until a terminal state appears and sets no timeout of its own.
     */
    suspend fun invoke(type: Type): GeneralPaymentState.Terminal {
        val msg = when (type) {
            is Type.NewPayment -> SberPaymentMsg.StartMsg.NewPayment(
                checkoutSum = type.checkoutSum,
                paymentMethod = type.paymentMethod,
                purchasingOrderState = type.purchasingOrderState
            )

            is Type.RestorePayment -> SberPaymentMsg.StartMsg.RestorePayment(state = type.state)
        }

        // Collection starts only after handle returns, so a terminal state reached inside handle
        // must still be visible on stateFlow at that point.
        stateHandler.handle(msg)

        // Waits until the handler reaches a terminal state
        val terminal = stateHandler.stateFlow
            .filterIsInstance<SberPaymentState.Terminal>()
            .first()

        return SberPaymentState.Terminal.Cancelled.mapToGeneralTerminalState(terminal)
    }

    /**
     * Chooses the start message: NewPayment starts from the sum and payment method, while
     * RestorePayment resumes from an existing Process state.
     */
    sealed class Type {
        data class NewPayment(
            val checkoutSum: CheckoutSum,
            val paymentMethod: PaymentMethodDomain.Sber,
            val purchasingOrderState: PurchaseState.OrderProcessing.Purchasing?
        ) : Type()

        data class RestorePayment(
            val state: SberPaymentState.Process
        ) : Type()
    }
}
