/*
 * Layout callback that records a measured width into a shared int state and one slot of a snapshot
 * list.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates

internal class WidthRecorder(
    private val sizes: SnapshotStateList<Int>,
    private val index: Int,
    private val width: MutableIntState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coord: LayoutCoordinates) {
        width.intValue = coord.size.width
        // The list grows by one append only, so index 3 on a two-item list appends at position 2.
        if (sizes.size <= index) {
            sizes.add(width.intValue)
        } else {
            sizes[index] = width.intValue
        }
    }
}
