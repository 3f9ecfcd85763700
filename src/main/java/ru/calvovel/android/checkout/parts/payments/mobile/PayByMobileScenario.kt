/*
 * Runs a mobile-phone payment to its end. It turns an entrypoint into a start message, passes that
 * message to the state handler, then waits on the handler's state flow for the first terminal
 * state. That state is mapped to a general payment result. The handler holds the shared state:
 * input goes in through handle and the outcome is read back from stateFlow.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.purchaseOrder
import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.mapToPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase

class PayByMobileScenario(
    private val stateHandler: MobilePaymentStateHandler,
    private val getSavedPhoneNumberUseCase: GetSavedPhoneNumberUseCase,
) {
    sealed class Entrypoint {
        data class NewPayment(
            val purchasingState: PurchaseState.OrderProcessing.Purchasing,
        ) : Entrypoint()

        /**
         * Resumes from an existing Process state, which is passed through unchanged and needs no
         * phone number lookup.
         */
        data class RestorePayment(
            val state: MobilePaymentState.Process,
        ) : Entrypoint()
    }

    /**
     * Suspends the caller until the handler reaches a terminal state, which could be never if none
     * is emitted.
     */
    suspend operator fun invoke(
        entrypoint: Entrypoint,
    ): GeneralPaymentState.Terminal {
        val start = when (entrypoint) {
            is Entrypoint.NewPayment -> {
                MobilePaymentMsg.Start.NewPayment(
                    purchaseItem = entrypoint.purchasingState.purchaseItem,
                    purchaseOrder = entrypoint.purchasingState.purchaseOrder,
                    userPaymentInfo = entrypoint.purchasingState.userPaymentInfo,
                    checkoutLoyalty = entrypoint.purchasingState.checkoutLoyalty,
                    phoneNumber = getSavedPhoneNumberUseCase() ?: "",
                    putMoneyIntoAccountAmount = entrypoint.purchasingState.putMoneyIntoAccountAmount,
                )
            }
            is Entrypoint.RestorePayment -> {
                MobilePaymentMsg.Start.RestorePayment(
                    state = entrypoint.state,
                )
            }
        }
        stateHandler.handle(msg = start)
        // Suspend until the payment flow reaches a terminal state
        val terminalState = stateHandler.stateFlow.filterIsInstance<MobilePaymentState.Terminal>().first()
        // Converts the mobile-specific terminal state into the shared GeneralPaymentState.Terminal
        // type.
        return mapToPaymentState(terminalState)
    }
}
