/*
 * Accepts a text layout result and ignores it, doing nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutConsumer : (TextLayoutResult) -> Unit {
  public override operator fun invoke(it: TextLayoutResult) {
    Unit
  }
}
