/*
 * Invoked once per paragraph in order, it writes four floats per selected character into the
 * shared array, and the two refs carry the write position and vertical offset between calls.
 */
package app.compose.text

import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import kotlin.jvm.internal.Ref

// Fills bounding boxes of one paragraph and shifts them by the height of the paragraphs above.
internal class ParagraphBoxesFunction(val selection: TextRange, val boxes: FloatArray, val offset: Ref.IntRef, val top: Ref.FloatRef) : Function1<ParagraphInfo, Unit> {
    override fun invoke(info: ParagraphInfo) {
        // Clamps the selection to this paragraph and makes it paragraph-local: paragraph 10..20
        // with selection 5..15 gives 10..15, then local 0..5.
        val range = with(info) { TextRange((if (info.startIndex > selection.min) info.startIndex else selection.min).toLocalIndex(), (if (info.endIndex < selection.max) info.endIndex else selection.max).toLocalIndex()) }
        info.paragraph.fillBoundingBoxes(range, boxes, offset.element)
        val endIndex = offset.element + (4 * range.length)
        for (i in offset.element until endIndex step 4) {
            // Only the top (slot 1) and bottom (slot 3) of each box move vertically.
            boxes[(i + 1)] = (boxes[(i + 1)] + top.element)
            boxes[(i + 3)] = (boxes[(i + 3)] + top.element)
        }
        offset.element = endIndex
        top.element = (top.element + info.paragraph.height)
    }
}
