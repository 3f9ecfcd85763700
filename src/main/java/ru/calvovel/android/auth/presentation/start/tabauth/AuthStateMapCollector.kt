/*
 * Converts each upstream value to a TabAuthUiState through the view model's mapToUiState and
 * forwards it.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.auth.core.models.states.TabAuthState

class AuthStateMapCollector(
    private val collector: FlowCollector<TabAuthUiState>,
    private val viewModel: TabAuthViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for anything but TabAuthState, so the source must already be filtered.
        val uiState = with(viewModel) { (value as TabAuthState).mapToUiState() }
        collector.emit(uiState)
    }
}
