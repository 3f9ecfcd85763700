package androidx.compose.foundation.text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Cursor rectangle in scroller coordinates, one 2.dp cursor wide (mirrored in right-to-left text). */
internal fun Density.getCursorRectInScroller(
    cursorOffset: Int,
    transformedText: TransformedText,
    textLayoutResult: TextLayoutResult?,
    rtl: Boolean,
    textFieldWidth: Int
): Rect {
    val cursorRect = textLayoutResult?.getCursorRect(
        transformedText.offsetMapping.originalToTransformed(cursorOffset)
    ) ?: Rect.Zero
    val thickness = 2.dp.roundToPx()
    val cursorLeft = if (rtl) textFieldWidth - cursorRect.left - thickness else cursorRect.left
    val cursorRight = if (rtl) textFieldWidth - cursorRect.left else cursorRect.left + thickness
    return cursorRect.copy(left = cursorLeft, right = cursorRight)
}
