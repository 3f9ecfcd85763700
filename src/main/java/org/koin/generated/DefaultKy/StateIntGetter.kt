/*
 * Reads the State's current value as a Number and truncates it to Int, so 3.7 yields 3.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

internal class StateIntGetter(
  private val state: State<*>,
) : () -> Int {
  override fun invoke(): Int = (state.value as Number).toInt()
}
