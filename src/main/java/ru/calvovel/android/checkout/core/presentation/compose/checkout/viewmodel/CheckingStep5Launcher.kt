/*
 * Runs the step-5 checking closure as a new coroutine in the view model's scope each time this
 * function is invoked.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches [PurchaseCheckoutViewModelOnCheckingStateClosure5x1] in the view model scope.
 */
class CheckingStep5Launcher (
    private val viewModel: PurchaseCheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        // Repeated calls start independent coroutines.
        viewModel.viewModelScope.launch(block = PurchaseCheckoutViewModelOnCheckingStateClosure5x1(viewModel))
    }
}
