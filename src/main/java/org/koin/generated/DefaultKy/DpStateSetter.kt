package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpStateSetter(
    private val captionHeight: MutableState<Dp>,
) : (Dp) -> Unit {
  override fun invoke(
      `value`: Dp,
  ) {
    // Writing the state makes every reader of captionHeight recompose with the new Dp.
    this@DpStateSetter.captionHeight.value = `value`
  }
}
