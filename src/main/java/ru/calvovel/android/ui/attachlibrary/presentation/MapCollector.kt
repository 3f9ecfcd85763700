/*
 * Maps each Progress value to a UiState through the view model's mapToUiState and emits the result
 * to the wrapped collector, one value at a time in arrival order.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

class MapCollector(
    private val collector: FlowCollector<AttachLibraryViewModel.UiState>,
    private val viewModel: AttachLibraryViewModel
) : FlowCollector<AttachLibraryState.Progress> {

    override suspend fun emit(value: AttachLibraryState.Progress) {
        val uiState = viewModel.mapToUiState(value)
        collector.emit(uiState)
    }
}
