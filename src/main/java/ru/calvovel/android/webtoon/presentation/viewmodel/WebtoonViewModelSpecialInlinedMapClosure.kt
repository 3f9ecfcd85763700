/*
 * Turns an upstream of Progress values, such as the filtered flow, into UiState values;
 * MappedUiStateCollector casts each value, so any other type throws ClassCastException.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebtoonViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<Any>,
    private val viewModel: WebtoonViewModel
) : Flow<WebtoonViewModel.UiState> {
    override suspend fun collect(collector: FlowCollector<WebtoonViewModel.UiState>) {
        upstream.collect(MappedUiStateCollector(collector, viewModel))
    }
}
