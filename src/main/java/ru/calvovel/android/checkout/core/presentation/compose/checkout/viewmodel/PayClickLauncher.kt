/*
 * Sends a purchase confirmation message to the view model's purchase process handler in a new
 * coroutine. The balance flag, fixed at construction, chooses which message is sent.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg

/**
 * Confirms the purchase from the account balance or confirms the order.
 */
class PayClickLauncher(
    private val viewModel: PurchaseCheckoutViewModel,
    private val isPayByBalance: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // True confirms payment from the account balance; false confirms the order.
            if (isPayByBalance) {
                viewModel.purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.ConfirmPurchaseFromAccount)
            } else {
                viewModel.purchaseProcessStateHandler.handle(PurchaseMsg.Presentation.ConfirmOrder)
            }
        }
    }
}
