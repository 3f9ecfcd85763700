package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val collector: FlowCollector<UiState>,
    private val model: PdfRenderViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Pair throws ClassCastException here and ends collection.
        val uiState = model.mapToUiState(value as Pair<*, *>)
        collector.emit(uiState)
    }
}
