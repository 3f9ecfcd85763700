/*
 * Coroutine body that emits ShowExitConfirmationDialog on the view model's mutableUiAction instead
 * of changing content state.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * It captures only the view model, which owns mutableUiAction.
 */
class PurchaseCheckoutViewModelOnCheckingStateClosure4x1(
    private val viewModel: PurchaseCheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiAction.emit(
            PurchaseCheckoutUiAction.ShowExitConfirmationDialog,
        )
    }
}
