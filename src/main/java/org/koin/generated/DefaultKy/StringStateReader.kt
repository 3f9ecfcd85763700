/*
 * Exposes a String Compose state as a no-argument function returning its current value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class StringStateReader(private val state: MutableState<String>) : () -> String {
  override fun invoke(): String = state.value
}
