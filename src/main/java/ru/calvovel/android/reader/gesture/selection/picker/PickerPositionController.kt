/*
 * Animates the picker view to the start or the end of the current selection bounds. The selection
 * manager supplies the bounds and the picker offset for the given state. When there are no bounds,
 * the pickers are hidden and the selection is released, but only for the active picker. If the
 * view's first child is visible, the picker is anchored left of the first rectangle; otherwise it
 * goes right of the last one, and the resolver supplies the x used when that end wraps to the next
 * line.
 */
package ru.calvovel.android.reader.gesture.selection.picker

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.get
import ru.calvovel.android.R
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.utils.logSelection
import ru.calvovel.android.reader.ui.ReaderView

class PickerPositionController(
    private val selectionManager: SelectionManager,
    private val pickerView: ViewGroup,
    private val readerView: ReaderView,
    private val readerLeftRightMargin: Float,
    private val pickerPositionResolver: PickerPositionResolver,
) {
    /**
     * Becomes 0 when there is no context, which puts the left picker exactly at the first
     * rectangle's x plus the margin.
     */
    private val pickerWidth =
        pickerView.context?.resources?.getDimension(R.dimen.picker_width) ?: 0f

    private var animator: ViewPropertyAnimator? = null

    fun pinPickerToSide(state: PickerState, active: Boolean) {
        val bounds = selectionManager.getBounds(state)
        if (bounds == null) {
            if (active) {
                readerView.hidePickers()
                selectionManager.releaseSelection()
            }
            return
        }

        val selectionInfo = selectionManager.getSelectionInfo(state)
        val pickerSelection = selectionInfo?.getSelectionForPicker(state) ?: return

        // Cancelling any running move keeps a single animator driving the view. The end action
        // clears the field when the latest animation finishes.
        animator?.cancel()
        animator = pickerView.animate()

        if (pickerView[0].visibility == View.VISIBLE) {
            val start = bounds.first
            val leftX = bounds.first.x + readerLeftRightMargin - pickerWidth
            val y = start.y + start.height + pickerSelection.offset
            animator?.x(leftX)?.y(y)
            logSelection("Pin left picker to position ($leftX, $y)")
        } else {
            var end = bounds.second
            val offset = pickerSelection.offset
            val selectionRight = end.x + end.width
            val screenWidth = readerView.getScreenWidth()

            // Selection reaches the right edge: move the picker to the start of the next line if it fits
            if (selectionRight > screenWidth - readerLeftRightMargin * 2 - 10) {
                val headerHeight = pickerView.context
                    .resources
                    .getDimensionPixelSize(R.dimen.reader_header_height)
                val marginTopReader = pickerView.context
                    .resources
                    .getDimensionPixelSize(R.dimen.marginTopReader)
                // Estimates the y of a picker placed one line lower, including the reader's top
                // margin and header height. The wrap is applied only if this value fits within the
                // screen height.
                val lowerPickerY = end.y + offset + end.height * 2 + marginTopReader + headerHeight

                if (lowerPickerY <= readerView.getScreenHeight()) {
                    // Moves the anchor down one line. With one column and a width of 40, x becomes
                    // -40, so rightX becomes 0 plus the margin.
                    end = end.copy(
                        x = pickerPositionResolver.getLeftLinePosition(end),
                        y = end.y + end.height,
                    )
                }
            }

            val rightX = end.x + end.width + readerLeftRightMargin
            val rightY = end.y + end.height + pickerSelection.offset
            animator?.x(rightX)?.y(rightY)
            logSelection("Pin right picker to position ($rightX, $rightY)")
        }

        animator?.withEndAction {
            animator = null
        }
        animator?.start()
    }
}
