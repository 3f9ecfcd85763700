package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow mapper that extracts review rating from UI state.
 *
 * @property upstream Source flow of UI state
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure5(
    val upstream: Flow<ReviewUiState>
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Collects the upstream state flow once, emitting one nullable rating per state.
        upstream.collect(
            ObserveUiStateIsolate5Collector(collector)
        )
    }
}
