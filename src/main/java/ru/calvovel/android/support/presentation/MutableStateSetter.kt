package ru.calvovel.android.support.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Writes the received value into [state]: a [String] for kind 0, a [TextLayoutResult] otherwise.
 */
internal class MutableStateSetter(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(content: Any?) {
        when (kind) {
            // Kind 0 expects a String and any other kind a TextLayoutResult. Passing the wrong
            // type throws ClassCastException before the state changes.
            0 -> state.value = (content as String)
            else -> state.value = (content as TextLayoutResult)
        }
    }
}
