/*
 * Applies the single-column crossing rules inside each half of the screen, treating the two halves
 * as separate pages split at half the screen width. Wrapped rectangles return to the start of
 * their own half.
 */
package ru.calvovel.android.reader.gesture.selection.picker

import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.ui.ReaderView
import kotlin.math.abs

class TwoColumnPickerPositionResolver(
    private val readerView: ReaderView,
    private val lineHeight: Float,
) : PickerPositionResolver {
    override fun getLeftLinePosition(selectionRect: SelectionRect): Float {
        // For a rectangle ending in the right half, x plus width lands on the midline. Example:
        // with a screen width of 1000 and a width of 40, it returns 460, and 460 + 40 = 500.
        return if (selectionRect.x + selectionRect.width > readerView.getScreenWidth() / 2) {
            -selectionRect.width + readerView.getScreenWidth() / 2
        } else {
            -selectionRect.width
        }
    }

    override fun needPickersChange(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        wasPickersChanged: Boolean,
    ): Boolean {
        val isStartPointOnFirstPage = startX < readerView.getScreenWidth() / 2
        val isEndPointOnFirstPage = endX < readerView.getScreenWidth() / 2

        val needChange = when {
            isStartPointOnFirstPage && isEndPointOnFirstPage -> {
                when {
                    startY - lineHeight > endY -> true
                    abs(startY - endY) < lineHeight && (startX > endX) -> true
                    else -> false
                }
            }

            // A point exactly on the midline matches neither same-half branch, so it falls through
            // to the else branch.
            startX > readerView.getScreenWidth() / 2 && endX > readerView.getScreenWidth() / 2 -> {
                when {
                    startY - lineHeight > endY -> true
                    abs(startY - endY) < lineHeight && (startX > endX) -> true
                    else -> false
                }
            }

            else -> {
                // The pickers are in different halves: a swap is needed only when start is in the
                // right half.
                startX > readerView.getScreenWidth() / 2
            }
        }
        // Inverted when the pickers are already swapped, as in the single-column resolver.
        return if (wasPickersChanged) !needChange else needChange
    }
}
