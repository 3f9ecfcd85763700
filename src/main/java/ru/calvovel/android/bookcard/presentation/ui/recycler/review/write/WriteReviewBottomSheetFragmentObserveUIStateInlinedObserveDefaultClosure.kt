/*
 * Renders each emitted ReviewUiState into the fragment's counter text by formatting the
 * review_symbol_count_holder string.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.strings.R

class WriteReviewBottomSheetFragmentObserveUIStateInlinedObserveDefaultClosure(
  private val fragment: WriteReviewBottomSheetFragment,
) : FlowCollector<ReviewUiState> {
  /**
   * When the binding or context is null, the safe calls skip the update and drop the state without
   * error.
   */
  override suspend fun emit(value: ReviewUiState) {
    // Shows the current symbol count next to the minimal review length (50)
    fragment.binding?.tvMinimalReviewSizeCounter?.text = fragment.context?.getString(
      R.string.review_symbol_count_holder,
      value.symbolCount,
      50
    )
  }
}
