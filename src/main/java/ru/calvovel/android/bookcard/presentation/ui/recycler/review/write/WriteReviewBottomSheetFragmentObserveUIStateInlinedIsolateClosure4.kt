package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reacts to review sent state.
 *
 * @property fragment WriteReviewBottomSheetFragment instance
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure4(
    val fragment: WriteReviewBottomSheetFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Exactly one handler runs per emission, so a repeated true calls handleReviewSent again.
        if (value) {
            fragment.handleReviewSent()
        } else {
            fragment.handleReviewNotSent()
        }
    }
}
