/*
 * Stores each received value in the wrapped MutableState after casting it to String. Both arity
 * branches do the same, and a non-String argument throws ClassCastException.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.MutableState

class TabAuthStateSetter(private val arity: Int, private val state: MutableState<String>) : Function1<Any?, Unit> {
    override operator fun invoke(newValue: Any?):Unit {
        when (arity) {
            0 -> {
                state.value = newValue as String
                return Unit
            }
            else -> {
                state.value = newValue as String
                return Unit
            }

        }
    }
}
