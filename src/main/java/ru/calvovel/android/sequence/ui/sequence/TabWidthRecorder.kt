/*
 * Layout callback that stores a tab's measured pixel width both in its own state and in tabWidths
 * at index.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates

class TabWidthRecorder(
    private val tabWidths: SnapshotStateList<Int>,
    private val index: Int,
    private val widthState: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val w = coords.size.width
        widthState.intValue = w
        // When there is no entry at index, the width is appended; for example, size 2 with index 2
        // adds element 2. Otherwise the width is overwritten.
        if (tabWidths.size <= index) tabWidths.add(widthState.intValue)
        else tabWidths[index] = widthState.intValue
    }
}
