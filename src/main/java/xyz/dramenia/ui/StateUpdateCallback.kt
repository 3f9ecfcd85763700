package xyz.dramenia.ui

import androidx.compose.runtime.MutableState

/**
 * Called with Unit it acts as a getter and returns the current value; with any other value it acts
 * as a setter and returns Unit.
 */
class StateUpdateCallback constructor(
    val state: MutableState<Any>,
    val callback: (Any) -> Unit
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        return when (value) {
            // Invoking with Unit reads the current value instead of writing one
            is Unit -> state.value
            else -> {
                // The state is written before the callback runs, so the callback sees the new
                // value when it reads the state.
                state.value = value
                callback(value)
                Unit
            }
        }
    }
}
