/*
 * Routes each mobile payment state collected from a flow to the matching handler on
 * PurchasePhonePaymentViewModel. Process states are split by their step, terminal states go to a
 * finish or failure handler, and None is ignored.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentStep

class PaymentProcessCollector(
    val viewModel: PurchasePhonePaymentViewModel,
) : FlowCollector<MobilePaymentState> {

    /**
     * As an expression body, this when must cover every state and step type, so a new subtype
     * needs a branch here.
     */
    override suspend fun emit(value: MobilePaymentState) = when (value) {
        is MobilePaymentState.None -> {
            // do nothing
        }

        is MobilePaymentState.Process -> when (val step = value.step) {
            is MobilePaymentStep.CheckingCode -> {
                viewModel.onCheckingCodeStep(value)
            }

            is MobilePaymentStep.OrderConfirmation -> {
                viewModel.onOrderConfirmationStep(value)
            }

            is MobilePaymentStep.WaitingCode -> {
                // Only this step is passed on with the state, already smart-cast, so the handler
                // gets the waiting-code data directly.
                viewModel.onWaitingCodeStep(value, step)
            }

            is MobilePaymentStep.WaitingPhoneNumber -> {
                viewModel.onWaitingPhoneNumberStep(value)
            }
        }

        is MobilePaymentState.Terminal.Cancelled,
        is MobilePaymentState.Terminal.Finish -> {
            // Cancelled and Finish end through the same handler, which receives no state.
            viewModel.onTerminalFinishState()
        }

        is MobilePaymentState.Terminal.Failure -> {
            viewModel.onTerminalFailureState(value)
        }
    }
}
