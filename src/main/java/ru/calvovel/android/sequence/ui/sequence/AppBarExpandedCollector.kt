package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes the app bar expanded/collapsed state to the view model.
 *
 * @param model Reference to view model for updating the app bar expanded state
 */
internal class AppBarExpandedCollector(
    private val model: BlurSequenceViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emitted value is forwarded as is, including repeats of the current state.
        model.setIsAppBarExpanded(value)
    }
}
