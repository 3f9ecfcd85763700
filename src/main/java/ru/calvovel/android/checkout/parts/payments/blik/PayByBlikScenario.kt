/*
 * Runs a BLIK payment to its end as one suspending call. It sends a start message to the state
 * handler, either for a new payment or to resume a saved one. It then waits on the handler's state
 * flow for the first terminal state and maps that state to a general terminal payment state.
 */
package ru.calvovel.android.checkout.parts.payments.blik

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.blik.domain.mapToPaymentState
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentStartMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.android.core.models.purchase.RebillInfo

class PayByBlikScenario(private val stateHandler: BlikPaymentStateHandler) {

    sealed class Type {
        data class NewPayment(
            val checkoutSum: CheckoutSum,
            val rebill: RebillInfo?,
        ) : Type()

        /**
         * Resumes from a saved Process state instead of starting a new payment.
         */
        data class RestorePayment(
            val state: BlikPaymentState.Process,
        ) : Type()
    }

    suspend operator fun invoke(type: Type): GeneralPaymentState.Terminal {
        when (type) {
            is Type.NewPayment -> {
                stateHandler.handle(
                    BlikPaymentStartMsg.NewPayment(
                        checkoutSum = type.checkoutSum,
                        rebill = type.rebill,
                    )
                )
            }

            is Type.RestorePayment -> {
                stateHandler.handle(
                    BlikPaymentStartMsg.RestorePayment(type.state)
                )
            }
        }
        // Non-terminal states such as Process are skipped. The call suspends until a Terminal
        // state is emitted and does not return if none ever comes.
        return stateHandler
            .stateFlow
            .filterIsInstance<BlikPaymentState.Terminal>()
            .first()
            .let(::mapToPaymentState)
    }
}
