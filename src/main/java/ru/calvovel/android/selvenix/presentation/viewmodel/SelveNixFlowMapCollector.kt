/*
 * Wraps a downstream UI-state collector so each incoming state is mapped by the model's
 * mapToUiState and then emitted downstream within the same suspending call.
 */
package ru.calvovel.android.selvenix.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.selvenix.core.states.SelveNixState

class SelveNixFlowMapCollector<T : SelveNixState>(
    private val collector: FlowCollector<SelveNixViewModel.UIState>,
    private val model: SelveNixViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val uiState = model.mapToUiState(value)
        collector.emit(uiState)
    }

}
