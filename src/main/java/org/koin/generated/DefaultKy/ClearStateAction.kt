package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ClearStateAction(
    private val textState: MutableState<String>,
) : () -> Unit {
  override fun invoke(
      ) {
    // An empty string is the cleared value that StateStringGetter then returns.
    this@ClearStateAction.textState.value = ""
  }
}
