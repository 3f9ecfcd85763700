/*
 * Applies each received Boolean to the wrapped text field's enabled state. Values must arrive on
 * the main thread, because a View property is set directly.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.FlowCollector

class WriteReviewBottomSheetFragmentObserveUIStateInlinedIsolateClosure8(
  private val editText: TextInputEditText,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    editText.isEnabled = value
  }
}
