package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonState

/** Maps each progress state to a UI state of [viewModel] and passes it on. */
class MappedUiStateCollector(
    private val downstream: FlowCollector<WebtoonViewModel.UiState>,
    private val viewModel: WebtoonViewModel
) : FlowCollector<Any> {
    /**
     * The unchecked cast relies on an upstream that yields only progress states; any other value
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any) {
        val progress = value as WebtoonState.Progress
        downstream.emit(viewModel.mapToUiState(progress))
    }
}
