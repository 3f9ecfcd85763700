/*
 * Trims fullText to fit a layout's line limit and ends it with "..." and the suffix. The result
 * goes to textState, and the index where the suffix starts goes to lengthState.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandingTextCollector(
    private val fullText: String,
    private val suffix: String,
    private val textState: MutableState<String>,
    private val lengthState: MutableIntState
) : FlowCollector<TextLayoutResult> {

    override suspend fun emit(value: TextLayoutResult) {
        // Cuts the text at the line limit and replaces its tail with an ellipsis and the suffix
        val endIndex = if (value.lineCount > 6) {
            // Line indices start at zero, so with seven or more lines this cuts at the end of the
            // seventh line.
            value.getLineEnd(6)
        } else {
            // With six or fewer lines, the cut is at the end of the last line. lineCount must be
            // at least one.
            value.getLineEnd(value.lineCount - 1)
        }
        // Example: endIndex 300 and a 4-character suffix keep 300 characters, drop the last 7, and
        // add "..." and the suffix, giving 300 again.
        val text = fullText.substring(
            0,
            endIndex.coerceAtMost(fullText.length)
        ).dropLast(
            suffix.length + 3
        ) + "..." + suffix
        textState.value = text
        // In that example, lengthState becomes 296, the start of the suffix.
        lengthState.intValue = textState.value.length - suffix.length
    }
}
