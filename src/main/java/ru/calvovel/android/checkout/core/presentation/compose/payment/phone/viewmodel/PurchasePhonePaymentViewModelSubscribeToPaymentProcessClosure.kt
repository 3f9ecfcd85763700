package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Follows the mobile payment state for the view model's lifetime; PaymentProcessCollector turns each
 * state into the matching screen update.
 */
class PurchasePhonePaymentViewModelSubscribeToPaymentProcessClosure(
    private val viewModel: PurchasePhonePaymentViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentStateHandler.stateFlow.collect(PaymentProcessCollector(viewModel))
    }
}
