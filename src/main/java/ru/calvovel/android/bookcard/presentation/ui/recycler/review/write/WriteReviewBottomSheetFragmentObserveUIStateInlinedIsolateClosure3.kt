package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow mapper that extracts review sent flag from UI state.
 *
 * @property upstream Source flow of UI state
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure3(
    val upstream: Flow<ReviewUiState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Maps each upstream state to its sent flag, one for one, in the caller's coroutine.
        upstream.collect(
            ObserveUiStateIsolate3Collector(collector)
        )
    }
}
