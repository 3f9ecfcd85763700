/*
 * Runs as a coroutine body that measures the full text in the bodyL style against the surrounding
 * box's current constraints. It writes the result into the shared canExpand state.
 */
package ru.calvovel.android.feature.paper.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextMeasurer
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.typography.LitresTextStyles

// Measures the text and marks it as expandable when it needs more than the collapsed line count.
class PaperComponentsExpandableTextClosure1x1x1(
    private val textMeasurer: TextMeasurer,
    private val text: String,
    private val scope: BoxWithConstraintsScope,
    private val collapsedMaxLines: Int,
    private val canExpand: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The measurement must use the same style and constraints as the rendered text, or the
        // line count would not match what is shown.
        val result = textMeasurer.measure(
            text = text,
            style = LitresTextStyles.bodyL,
            constraints = scope.constraints
        )
        // For example, with collapsedMaxLines 3, text that wraps to 4 lines sets true, and text
        // that takes exactly 3 lines sets false.
        canExpand.value = result.lineCount > collapsedMaxLines
    }
}
