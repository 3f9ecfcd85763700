/*
 * An onTextLayout callback that writes a tab label's measured width, converted from pixels to dp,
 * into a shared snapshot list.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class SequenceTabWidthUpdater(
    private val tabWidths: SnapshotStateList<Dp>,
    private val tabIndex: Int,
    private val density: Density,
) : (TextLayoutResult) -> Unit {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        // The list must already hold an entry at tabIndex, or set throws. Writing the entry
        // recomposes anything that reads this list.
        tabWidths[tabIndex] = with(density) { textLayoutResult.size.width.toDp() }
    }

}
