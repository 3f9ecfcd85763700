package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies the enabled state to a button.
 *
 * @property button MaterialButton instance
 */
class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure2(
    val button: MaterialButton
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Each emission overwrites the enabled state, so the last value emitted decides whether
        // the button can be tapped.
        button.isEnabled = value
    }
}
