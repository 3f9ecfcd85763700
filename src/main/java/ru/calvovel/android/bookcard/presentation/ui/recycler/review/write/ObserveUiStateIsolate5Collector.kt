package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts review rating from UI state.
 *
 * @property collector Downstream collector for rating values
 */
class ObserveUiStateIsolate5Collector(
    val collector: FlowCollector<Int?>
) : FlowCollector<ReviewUiState> {

    /**
     * Null ratings are passed through as is. The downstream collector decides how to treat them.
     */
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.reviewRating)
    }
}
