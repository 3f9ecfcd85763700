package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts user rating from UI state.
 *
 * @property collector Downstream collector for user rating values
 */
class ObserveUiStateIsolate11Collector(
    val collector: FlowCollector<Int>
) : FlowCollector<ReviewUiState> {

    /**
     * Forwards each state's user rating downstream with no filtering, so an unchanged rating is
     * emitted again on every state update.
     */
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.userRating)
    }
}
