package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class StateStringGetter(
    private val textState: MutableState<String>,
) : () -> String {
  override fun invoke(
      ): String {
    // Reads the current value at call time, so a reader never holds a stale copy.
    return this@StateStringGetter.textState.value
  }
}
