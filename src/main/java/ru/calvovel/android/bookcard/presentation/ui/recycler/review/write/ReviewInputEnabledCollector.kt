/*
 * Adapts a Boolean collector to take ReviewUiState values, passing on only each state's
 * reviewInputEnabled flag.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

class ReviewInputEnabledCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<ReviewUiState> {
  override suspend fun emit(value: ReviewUiState) {
    collector.emit(value.reviewInputEnabled)
  }
}
