/*
 * Acts as a text layout callback that, the first time the text lays out on more than one line,
 * reports the added height in Dp to onHeightMeasured and then latches isMultiLine so later layouts
 * report nothing.
 */
package ru.calvovel.android.author.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MultiLineTextCallback(
    private val density: Float,
    private val onHeightMeasured: (Dp) -> Unit,
    private val isMultiLine: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val lineCount = textLayoutResult.lineCount

        if (isMultiLine.value.not() && lineCount > 1) {
            // The line height comes in pixels and dividing by density gives Dp, so 48 px at
            // density 3 is 16.dp, plus 2.dp makes 18.dp per extra line, and three lines report
            // 36.dp.
            val height = Dp(textLayoutResult.multiParagraph.getLineHeight(0) / density)
            val sumHeightDivider = height + 2.dp

            // Extra height of every line after the first one, reported only once
            val heightDp = sumHeightDivider * (lineCount - 1)
            onHeightMeasured(heightDp)
            isMultiLine.value = true
        }
    }
}
