/*
 * Text layout callback that converts the laid-out text width from pixels to Dp and writes it into
 * tabWidths at index.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class TabWidthMeasurer(
    private val tabWidths: SnapshotStateList<Dp>,
    private val index: Int,
    private val density: Density
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val widthPx = textLayoutResult.size.width
        // Assignment by index requires the list to already hold an entry at index.
        tabWidths[index] = with(density) { widthPx.toDp() }
    }
}
