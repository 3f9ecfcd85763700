/*
 * Maps each emitted value to a UiState through the view model's mapToUiState and emits that result
 * to the wrapped collector.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

class MapToUiStateCollector(
    val collector: FlowCollector<AttachLibraryViewModel.UiState>,
    val viewModel: AttachLibraryViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only Progress values may arrive here, because any other value, null included, makes this
        // cast throw.
        collector.emit(viewModel.mapToUiState(value as AttachLibraryState.Progress))
    }
}
