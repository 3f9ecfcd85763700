package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of user rating from UI state.
 *
 * Emits user rating extracted from [ReviewUiState].
 *
 * @property upstream Source flow of UI state
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure11(
    val upstream: Flow<ReviewUiState>
) : Flow<Int> {

    /**
     * Collecting this flow collects the upstream state flow once, wrapping the given collector.
     * Nothing is buffered or deduplicated, and upstream errors propagate to the caller.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(
            ObserveUiStateIsolate11Collector(collector)
        )
}
