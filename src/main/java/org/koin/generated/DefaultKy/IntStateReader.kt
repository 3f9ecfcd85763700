/*
 * Wraps a MutableIntState as a function that reads its current integer value on each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableIntState

class IntStateReader(
  val state: MutableIntState
) : Function0<Int> {
  override operator fun invoke(): Int {
    return state.intValue
  }
}
