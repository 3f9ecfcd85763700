/*
 * Runs each UI action in a new IO-dispatcher coroutine on the view model's scope, handing the
 * action and view model to a closure.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun UiActionHandler(
    viewModel: QuotesItemViewModel
): (QuotesItemViewModel.UiAction) -> Unit {
    return { action ->
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
            QuotesItemViewModelClosure1x1(action, viewModel).invoke(this)
        }
    }
}
