package ru.calvovel.android.selvenix.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.selvenix.core.states.SelveNixState

/**
 * Flow that maps every read goal state of [source] to the UI state of [model].
 */
class SelveNixViewModelSpecialInlinedMapClosure(
    private val source: Flow<SelveNixState>,
    private val model: SelveNixViewModel,
) : Flow<SelveNixViewModel.UIState> {

    /**
     * Each collector starts a new collection of the source; nothing is shared or cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<SelveNixViewModel.UIState>) {
        source.collect(SelveNixFlowMapCollector(collector, model))
    }
}
