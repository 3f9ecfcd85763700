/*
 * Maps a source flow into a stream of TabAuthUiState, converting each value with
 * AuthStateMapCollector and the view model.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UiStateMapFlow(
    private val source: Flow<*>,
    private val viewModel: TabAuthViewModel
) : Flow<TabAuthUiState> {
    override suspend fun collect(collector: FlowCollector<TabAuthUiState>) {
        source.collect(AuthStateMapCollector(collector, viewModel))
    }
}
