/*
 * Wraps an Int collector so each incoming ReviewUiState passes on only its userRating, unchanged.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

class UserRatingCollector(val collector: FlowCollector<Int>) : FlowCollector<ReviewUiState> {
    override suspend fun emit(value: ReviewUiState) {
        collector.emit(value.userRating)
    }
}
