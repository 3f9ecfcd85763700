/*
 * A suspend block that measures text without drawing it and writes into shared state whether it
 * needs an expand control.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextMeasurer
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.typography.LitresTextStyles

// Measures the text and marks it expandable when it exceeds the collapsed line limit.
class PaperComponentsExpandableTextClosure1x1x1(
    private val textMeasurer: TextMeasurer,
    private val text: String,
    private val boxScope: BoxWithConstraintsScope,
    private val collapsedMaxLines: Int,
    private val canExpand: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = textMeasurer.measure(
            text = text,
            style = LitresTextStyles.bodyL,
            constraints = boxScope.constraints
        )
        // The text is measured with bodyL at the box's constraints, so lineCount counts wrapped
        // lines; with collapsedMaxLines 3, five lines gives true and exactly three gives false.
        canExpand.value = result.lineCount > collapsedMaxLines
    }
}
