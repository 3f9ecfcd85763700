/*
 * Returns the size of the list held in listState, read again on each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ListSizeProvider(
  private val listState: MutableState<List<*>>,
) : () -> Int {
  override fun invoke(): Int = listState.value.size
}
