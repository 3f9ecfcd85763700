package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each review UI state to whether the send button is enabled.
class SendEnabledFlow(private val upstream: Flow<ReviewUiState>): Flow<Boolean> {
    /**
     * Each collect starts a fresh upstream collection and emits one value per state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SendEnabledCollector(collector))
    }
}
