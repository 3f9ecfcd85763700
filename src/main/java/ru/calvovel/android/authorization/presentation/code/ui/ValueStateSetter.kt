/*
 * Stores the received value in the shared MutableState after a cast chosen by lambdaIndex: Boolean
 * for 0, String otherwise; a mismatched type throws before the write.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.runtime.MutableState

class ValueStateSetter(
    private val lambdaIndex: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (lambdaIndex) {
            0 -> state.value = result as Boolean

            1 -> state.value = result as String

            else -> state.value = result as String
        }
    }
}
