/*
 * Maps each value of the source flow to a UiState with the view model's mapToUiState, doing
 * nothing until it is collected.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfRenderViewModelSpecialInlinedMapClosure(
    private val source: Flow<*>,
    private val model: PdfRenderViewModel
) : Flow<UiState> {
    override suspend fun collect(collector: FlowCollector<UiState>) {
        source.collect(UiStateCollector(collector, model))
    }
}
