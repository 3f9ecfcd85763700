/*
 * Writes each received value into the held state after casting it: to String for id 0, to Boolean
 * for id 1, or to TextLayoutResult for any other id. A null or wrongly typed value throws before
 * the state changes, and each successful call returns Unit.
 */
package app.lambdas2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Writes the received value into the captured state.
class StateUpdateFunction(
    val id: Int,
    val state: MutableState<Any?>
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                state.value = value as String
                return Unit
            }
            1 -> {
                state.value = value as Boolean
                return Unit
            }
            else -> {
                state.value = value as TextLayoutResult
                return Unit
            }
        }
    }
}
