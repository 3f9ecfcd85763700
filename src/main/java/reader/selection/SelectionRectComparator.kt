/*
 * Sorts selection rectangles into reading order: by x within a row, otherwise by y, and in
 * two-column layout the whole left column before the right.
 */
package reader.selection

import ru.calvovel.android.reader.gesture.selection.SelectionManagerImpl
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect

internal class SelectionRectComparator(private val selectionManager: SelectionManagerImpl) : Comparator<SelectionRect> {
    override fun compare(left: SelectionRect, right: SelectionRect): Int {
        if (left.y == right.y) {
            // The difference is truncated to Int, so x values less than 1 apart compare as equal,
            // e.g. 10.4 against 10.9 gives 0.
            return (left.x - right.x).toInt()
        }

        val presenter = selectionManager.readerPresenter
        val readerBookStyle = presenter.bookStyle
        return if (readerBookStyle?.isTwoColumnsEnabled == true) {
            val readerView = presenter.readerView!!
            // Column boundary is half the screen width, e.g. a 1080 px screen splits at 540.
            val halfScreen = (readerView.getScreenWidth() / 2).toFloat()

            // Rects in the same column are ordered by y, otherwise the left column comes first
            if (
                left.x < halfScreen && right.x < halfScreen
                || left.x > halfScreen && right.x > halfScreen
            ) {
                (left.y - right.y).toInt()
            } else {
                // A rect whose x lies exactly on halfScreen lands here and counts as the right
                // column.
                if (left.x < halfScreen) {
                    -1
                } else {
                    1
                }
            }
        } else {
            (left.y - right.y).toInt()
        }
    }
}
