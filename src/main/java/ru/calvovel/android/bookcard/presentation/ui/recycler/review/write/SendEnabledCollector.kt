/*
 * Adapts a collector of Booleans to review UI states, forwarding only each state's send-button
 * enabled flag.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

class SendEnabledCollector(
    private val collector: FlowCollector<Boolean>) : FlowCollector<ReviewUiState> {
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.sendReviewButtonEnabled)
    }

}
