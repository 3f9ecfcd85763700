/*
 * Coroutine body for a balance refresh: for the loyalty-program balance it sends
 * RetryLoyaltyBonusRequest to the view model's purchaseProcessStateHandler; for the other listed
 * variants it does nothing.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel

/**
 * balance chooses the branch, and viewModel supplies the handler that receives the message.
 */
class PurchaseCheckoutViewModelOnBalanceRefreshedClosure(
    private val balance: BalanceUiModel,
    private val viewModel: PurchaseCheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The balance is matched by its type only; none of its contents are read or sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the Knigolov loyalty balance can be refreshed; other balances are ignored.
        when (balance) {
            is BalanceUiModel.Knigolov ->
                viewModel.purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.LoyaltyProgram.RetryLoyaltyBonusRequest,
                )
            is BalanceUiModel.Litres, is BalanceUiModel.SberSpasibo ->
                Unit
        }
    }
}
