/*
 * Runs a website payment to its end as one suspend call. It turns the requested Type into a start
 * message and hands it to the state handler. It then waits on the handler's state flow for the
 * first terminal state and maps that to a general terminal payment state. Type chooses between
 * resuming an in-progress payment and starting a new one for a given payment system and sum.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.WebSiteLitresPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.mapToPaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.usecase.IsOldPaymentMethodsPurchaseSetSupportUseCase
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentStartMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.purchasecommon.models.LitresWebSitePaymentSystem

class PayByWebSiteLitresScenario(
    private val stateHandler: WebSiteLitresPaymentStateHandler,
    private val isOldPaymentMethodsPurchaseSetSupportUseCase: IsOldPaymentMethodsPurchaseSetSupportUseCase,
) {
    suspend operator fun invoke(
        type: Type,
    ): GeneralPaymentState.Terminal {
        val initialMsg = when (type) {
            is Type.RestorePayment ->
                WebSiteLitresPaymentStartMsg.RestorePayment(type.state)
            is Type.NewPayment ->
                WebSiteLitresPaymentStartMsg.NewPayment(type.paymentSystem, type.checkoutSum)
        }
        stateHandler.handle(initialMsg)

        // Suspends until a terminal state appears; the cast cannot fail because the predicate
        // accepts only Terminal states.
        val finalState = stateHandler.stateFlow
            .first { state -> state is WebSiteLitresPaymentState.Terminal } as WebSiteLitresPaymentState.Terminal
        // The use case is passed to the mapping rather than invoked here.
        return finalState.mapToPaymentState(isOldPaymentMethodsPurchaseSetSupportUseCase)
    }

    /**
     * RestorePayment carries an existing Process state to continue from, while NewPayment carries
     * the sum and payment system for a fresh start.
     */
    sealed class Type {
        data class RestorePayment(val state: WebSiteLitresPaymentState.Process) : Type()
        data class NewPayment(
            val checkoutSum: CheckoutSum,
            val paymentSystem: LitresWebSitePaymentSystem,
        ) : Type()
    }
}
