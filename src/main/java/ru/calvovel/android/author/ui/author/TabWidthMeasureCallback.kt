/*
 * Records a tab's measured width in pixels, both in its own state and at the tab's slot in the
 * shared tabWidths list.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates

class TabWidthMeasureCallback(val tabWidths: SnapshotStateList<Int>, val index: Int, val measuredWidth: MutableIntState) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        measuredWidth.intValue = coordinates.size.width
        // add appends at the end, so the slot equals index only when tabs report in order. With an
        // empty list, tab 0 adds at 0 and then tab 1 at 1, and later layouts overwrite through
        // set.
        if (tabWidths.size <= index) tabWidths.add(measuredWidth.intValue)
        else tabWidths.set(index, measuredWidth.intValue)
    }
}
