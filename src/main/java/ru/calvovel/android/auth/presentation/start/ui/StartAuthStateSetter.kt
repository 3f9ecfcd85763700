/*
 * Stores each received value in the wrapped MutableState after casting it to String. Both arity
 * branches behave the same, and a non-String argument throws ClassCastException.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.compose.runtime.MutableState

class StartAuthStateSetter(private val arity: Int, private val state: MutableState<String>) : Function1<Any?, Unit> {
    override operator fun invoke(newValue: Any?):Unit {
        when (this.arity) {
            0 -> {
                this.state.value = newValue as String
                return Unit
            }
            else -> {
                this.state.value = newValue as String
                return Unit
            }

        }
    }
}
