/*
 * Measures once how much height the text's lines after the first take, in Dp. It reports that
 * height to `onHeightChanged` and records the measurement in `hasMeasured`.
 */
package ru.calvovel.android.author.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class TextLayoutCallback(
    private val density: Float,
    private val onHeightChanged: (Dp) -> Unit,
    private val hasMeasured: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val lineCount = textLayoutResult.lineCount

        if (!hasMeasured.value && lineCount > 1) {
            val lineHeightPx = textLayoutResult.multiParagraph.getLineHeight(0)
            // Converts pixels to Dp with the given density.
            val lineHeightDp = (lineHeightPx / density).dp
            // height of every line after the first, each with 2.dp of extra spacing
            val totalHeightDp = (2.dp + lineHeightDp)
                .times(lineCount - 1)
            onHeightChanged(totalHeightDp)
            // Stops later layouts from reporting again.
            hasMeasured.value = true
        }
    }
}
