/*
 * Runs each UI action as a coroutine on the IO dispatcher, with QuotesItemViewModelClosure1x1 as
 * its body.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QuotesActionDispatcher (
    private val viewModel: QuotesItemViewModel,
) : (QuotesItemViewModel.UiAction) -> Unit {
    override fun invoke(action: QuotesItemViewModel.UiAction) {
        // Being in viewModelScope, the job is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(
            viewModel.dispatcherProvider.io(),
            block = QuotesItemViewModelClosure1x1(action, viewModel)
        )
    }
}
