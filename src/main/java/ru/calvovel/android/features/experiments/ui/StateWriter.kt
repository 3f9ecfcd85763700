/*
 * Writes a value into a shared state holder, cast to String when branch is 0 and to Boolean for
 * any other branch; a null or mismatched value makes the cast throw.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.runtime.MutableState

class StateWriter(branch: Int, state: MutableState<Any?>) : ((Any?) -> Unit) {
    val branch: Int
    val state: MutableState<Any?>

    init {
        this.branch = branch
        this.state = state
    }

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                state.value = value as String
            }

            else -> state.value = value as Boolean
        }
    }
}
