/*
 * Layout-specific rules for placing pickers: the x of a wrapped rectangle, and whether start and
 * end should swap roles.
 */
package ru.calvovel.android.reader.gesture.selection.picker

import ru.calvovel.android.reader.gesture.selection.model.SelectionRect

interface PickerPositionResolver {
    fun getLeftLinePosition(selectionRect: SelectionRect): Float
    fun needPickersChange(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        wasPickersChanged: Boolean,
    ): Boolean
}
