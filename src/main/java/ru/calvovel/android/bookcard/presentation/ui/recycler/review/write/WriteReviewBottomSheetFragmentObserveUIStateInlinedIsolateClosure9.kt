/*
 * Maps a ReviewUiState stream to its inputHint values lazily: nothing is read until collect runs,
 * and each collect call collects the source again.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure9(
  private val source: Flow<ReviewUiState>,
) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    source.collect(InputHintCollector(collector))
  }
}
