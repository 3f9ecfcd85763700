/*
 * Maps a ReviewUiState stream to its reviewInputEnabled flags lazily: the source is read only when
 * collect runs, and each call collects it again.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure7(
  private val source: Flow<ReviewUiState>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(ReviewInputEnabledCollector(collector))
  }
}
