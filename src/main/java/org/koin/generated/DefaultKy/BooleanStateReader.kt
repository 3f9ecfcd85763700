/*
 * Exposes a Boolean Compose state as a no-argument function returning its current value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class BooleanStateReader(private val state: MutableState<Boolean>) : () -> Boolean {
  override fun invoke(): Boolean = state.value
}
