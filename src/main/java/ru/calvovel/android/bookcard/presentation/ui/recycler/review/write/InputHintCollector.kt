/*
 * Adapts an Int collector to take whole ReviewUiState values, passing on only each state's
 * inputHint.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector

class InputHintCollector(
  private val collector: FlowCollector<Int>,
) : FlowCollector<ReviewUiState> {
  override suspend fun emit(value: ReviewUiState) {
    collector.emit(value.inputHint)
  }
}
