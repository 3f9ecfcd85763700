/*
 * Reports a newly selected payment method to the view model's purchase process handler; the scope
 * argument is ignored.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel

/**
 * Performs switching payment method logic.
 */
class PurchaseCheckoutViewModelOnPaymentMethodSelectedClosure(
    private val viewModel: PurchaseCheckoutViewModel,
    private val paymentMethod: PaymentMethodUiModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the wrapped domain payment method is sent, and the other fields of the UI model are
        // dropped.
        viewModel.purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.PaymentMethodChanged(paymentMethod.paymentMethod)
        )
    }
}
