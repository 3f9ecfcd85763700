/*
 * Stores the arguments of one text call and replays them as a (Composer, Int) lambda, so a
 * recompose scope can call TextCollection.webViewRepeatDescriptionText again.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes the text composable when its scope is recomposed.
class ComposableWrapper(
  private val text: String,
  private val modifier: Modifier,
  private val color: Long,
  private val changedFlags: Int,
  private val extraFlags: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // changedFlags is ORed with 1 and then passed through updateChangedFlags before the call.
    TextCollection.webViewRepeatDescriptionText(text,
    modifier, color, composer, updateChangedFlags(changedFlags or 1),
    extraFlags)
  }
}
