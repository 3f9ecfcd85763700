/*
 * Coroutine body that sends AbortPurchaseProcess with both flags false to the view model's
 * purchaseProcessStateHandler.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg

class PurchaseCheckoutViewModelOnCheckingStateClosure5x1(
    private val viewModel: PurchaseCheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first flag differs from the variant that passes true and false; what each flag
        // means is defined by AbortPurchaseProcess.
        viewModel.purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                false,
                false,
            ),
        )
    }
}
