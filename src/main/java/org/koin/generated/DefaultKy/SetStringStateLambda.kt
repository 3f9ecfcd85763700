/*
 * Callback that writes each string it receives into the captured state, replacing the previous
 * text.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class SetStringStateLambda(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
    }
}
