/*
 * Updates a MutableState from one argument, chosen by arity: 0 stores a String, and any other
 * arity replaces only the selection of a TextFieldValue while keeping its text and composition.
 * The state casts are unchecked, so the arity must match the state's real type.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TabAuthValueUpdater(private val arity: Int, private val state: MutableState<*>) : Function1<Any?, Unit> {
    override operator fun invoke(newValue: Any?): Unit {
        when (arity) {
            0 -> {
                val value = newValue as String
                state as MutableState<String>
                state.value = value
                return Unit
            }
            else -> {
                state as MutableState<TextFieldValue>
                state.value = state.value.copy(selection = (newValue as TextRange))
                return Unit
            }

        }
    }
}
