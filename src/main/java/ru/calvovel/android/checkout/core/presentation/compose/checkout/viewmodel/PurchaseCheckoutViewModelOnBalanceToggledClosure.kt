/*
 * Coroutine body for a balance switch: for the loyalty-program balance it sends
 * BonusSpendingToggled with the new checked value to purchaseProcessStateHandler; for the other
 * listed variants it does nothing.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel

/**
 * checked is the new switch position and is passed on unchanged, so both true and false reach the
 * handler.
 */
class PurchaseCheckoutViewModelOnBalanceToggledClosure(
    private val balance: BalanceUiModel,
    private val viewModel: PurchaseCheckoutViewModel,
    private val checked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The balance is matched by its type only; its contents are not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the Knigolov loyalty balance can be toggled; other balances are ignored.
        when (balance) {
            is BalanceUiModel.Knigolov ->
                viewModel.purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.LoyaltyProgram.BonusSpendingToggled(checked),
                )
            is BalanceUiModel.Litres, is BalanceUiModel.SberSpasibo ->
                Unit
        }
    }
}
