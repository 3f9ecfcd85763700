/*
 * Finds which page of a RecyclerView lies under a touch point and returns its adapter position and
 * top edge, or NO_POSITION for both when no page is hit.
 */
package ru.calvovel.android.reader.gesture.selection.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

class PagesRecognizer(
    private val container: RecyclerView,
    private val getOffsets: () -> Pair<Int, Int>
) {
    fun getPositionByXY(x: Float, y: Float): Pair<Int, Int> {
        val layoutManager = container.layoutManager
            ?: error("Vertical Reader Listener needs layout manager to define view position")

        // The offsets are subtracted to move the touch point into the container's own coordinates.
        val (offsetX, offsetY) = getOffsets()

        val pageView = container.findChildViewUnder(
            x - offsetX,
            y - offsetY
        )
        return if (pageView != null) {
            layoutManager.getPosition(pageView) to pageView.top
        } else {
            NO_POSITION to NO_POSITION
        }
    }

    fun isPositionFound(page: Int) = NO_POSITION != page
}
