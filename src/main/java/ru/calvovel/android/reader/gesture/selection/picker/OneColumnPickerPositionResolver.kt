/*
 * Decides, for a single-column layout, when the start and end pickers have crossed, and gives the
 * x used when a picker's rectangle wraps to the start of the next line.
 */
package ru.calvovel.android.reader.gesture.selection.picker

import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import kotlin.math.abs

class OneColumnPickerPositionResolver(
    private val lineHeight: Float,
) : PickerPositionResolver {
    override fun getLeftLinePosition(selectionRect: SelectionRect): Float {
        return -selectionRect.width
    }

    override fun needPickersChange(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        wasPickersChanged: Boolean,
    ): Boolean {
        val needChange = when {
            startY - lineHeight > endY -> true
            abs(startY - endY) < lineHeight && (startX > endX) -> true
            else -> false
        }
        // Inverts the answer once the pickers are already swapped, so true means the crossing
        // state no longer matches the current flag.
        return if (wasPickersChanged) !needChange else needChange
    }
}
