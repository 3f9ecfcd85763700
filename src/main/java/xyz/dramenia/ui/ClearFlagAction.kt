/*
 * Callable that sets its shared Boolean Compose state to false.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(val state: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        state.value = false
    }

}
