package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Restarts the purchase process in the view model scope.
 */
class TerminalFailureLauncher(
    private val viewModel: PurchaseCheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        // After a terminal failure, recovery starts the whole purchase process again rather than
        // repeating a single step.
        viewModel.viewModelScope.launch {
            viewModel.initiatePurchaseProcess()
        }
    }
}
