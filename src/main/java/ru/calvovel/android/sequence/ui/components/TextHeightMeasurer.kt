package ru.calvovel.android.sequence.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Text layout callback that turns the first laid-out text into a height and reports it once, using
 * a shared MutableState flag so the caller can see or reset whether measuring is done.
 */
class TextHeightMeasurer(
    val scale: Float,
    val onHeightMeasured: (newHeight: Dp) -> Unit,
    val heightMeasured: MutableState<Boolean>
): (TextLayoutResult) -> Unit{

    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Reports the text height (plus a small margin) only on the first layout
        if (!heightMeasured.value) {
            // Uses the first line's height for every line, so it assumes even line heights;
            // example: 60 px per line, 3 lines, scale 3 gives 60dp.
            val titleHeight = Dp(textLayoutResult.multiParagraph.getLineHeight(0) * textLayoutResult.lineCount / scale
            )
            val titleWithDescriptionHeight = 2.dp + titleHeight
            this.onHeightMeasured.invoke(titleWithDescriptionHeight)
            // Set after the report so later layouts of the same text are skipped.
            heightMeasured.value = true
        }
    }
}
