/*
 * Turns a flow of Progress states into a flow of UiState by collecting the source through
 * MapCollector, which asks the view model to map each value.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

class AttachLibraryViewModelSpecialInlinedMapClosure(
    private val source: Flow<AttachLibraryState.Progress>,
    private val viewModel: AttachLibraryViewModel
) : Flow<AttachLibraryViewModel.UiState> {
    override suspend fun collect(
        collector: FlowCollector<AttachLibraryViewModel.UiState>
    ) {
        source.collect(MapCollector(collector, viewModel))
    }
}
