/*
 * Writes each received string into the captured MutableState; both branches assign the same value,
 * so lambdaIndex changes nothing.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.runtime.MutableState

class StringStateSetter(
    private val lambdaIndex: Int,
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(result: String) {
        when (lambdaIndex) {
            0 -> state.value = result

            else -> state.value = result
        }
    }
}
