/*
 * Forwards each purchase state emitted by a flow to the view model, which turns it into UI state.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

/**
 * [FlowCollector<PurchaseState>] implementation which maps received values to UI state.
 */
class MapToUiStateCollector(
    private val viewModel: PurchaseCheckoutViewModel
) : FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        // No value is skipped or filtered before mapping.
        viewModel.mapToUiState(value)
    }
}
