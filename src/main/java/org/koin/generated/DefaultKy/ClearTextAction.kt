/*
 * Callable that sets the held Compose text state to an empty string.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ClearTextAction(private val state: MutableState<String>) : () -> Unit {

	override fun invoke() {
		state.value = ""
	}
}
