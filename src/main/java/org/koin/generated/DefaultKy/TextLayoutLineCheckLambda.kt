package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Sets the expanded flag once laid-out text spans more than one line, and never clears it.
 */
class TextLayoutLineCheckLambda(
   private val `$expandedState`: MutableState<Boolean>,
) : Function1<TextLayoutResult, Unit> {
  public override fun invoke(textLayoutResult: TextLayoutResult): Unit {
    // A result with 2 lines sets the flag to true. With 1 line the flag is left as it is, and a
    // flag that is already true is not written again.
    if (textLayoutResult.lineCount > 1) { if (!(`$expandedState`.value)) {
        `$expandedState`.value = true
      }
    }
  }
}
