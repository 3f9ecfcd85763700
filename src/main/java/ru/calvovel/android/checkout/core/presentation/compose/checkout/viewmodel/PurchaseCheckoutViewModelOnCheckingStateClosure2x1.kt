/*
 * Coroutine body that sends the OrderChecking.Stop message to the view model's
 * purchaseProcessStateHandler.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg

class PurchaseCheckoutViewModelOnCheckingStateClosure2x1(
    private val viewModel: PurchaseCheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * It keeps no state besides the view model, so each call sends the same message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.System.OrderChecking.Stop,
        )
    }
}
