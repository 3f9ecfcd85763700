package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow mapper that extracts the book title from UI state.
 *
 * @property upstream Source flow of UI state
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure13(
    val upstream: Flow<ReviewUiState>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        // Runs in the caller's coroutine. Each upstream state yields exactly one title emission.
        upstream.collect(
            ObserveUiStateIsolate13Collector(collector)
        )
    }
}
