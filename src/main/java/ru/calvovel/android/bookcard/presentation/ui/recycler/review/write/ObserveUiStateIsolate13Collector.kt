package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts the book title from UI state.
 *
 * @property collector Downstream collector for the title
 */
class ObserveUiStateIsolate13Collector(
    val collector: FlowCollector<String>
) : FlowCollector<ReviewUiState> {

    /**
     * Forwards the title of every state, including repeats and empty strings, unchanged.
     */
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.bookTitle)
    }
}
