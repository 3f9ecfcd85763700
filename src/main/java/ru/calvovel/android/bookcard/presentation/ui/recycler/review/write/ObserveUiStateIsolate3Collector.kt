package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts review sent flag from UI state.
 *
 * @property collector Downstream collector for review sent flags
 */
class ObserveUiStateIsolate3Collector(
    val collector: FlowCollector<Boolean>
) : FlowCollector<ReviewUiState> {

    /**
     * Emits the flag for every state, so a true flag reaches downstream repeatedly while it stays
     * set.
     */
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.isReviewSent)
    }
}
