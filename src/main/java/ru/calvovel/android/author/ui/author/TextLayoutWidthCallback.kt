/*
 * Makes a text-layout callback that converts the measured width from pixels to Dp and stores it at
 * index, which must already exist in the list or the set throws.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun TextLayoutWidthCallback(
    tabWidths: SnapshotStateList<Dp>,
    index: Int,
    density: Density
): (TextLayoutResult) -> Unit = { textLayoutResult ->
    val width = with(density) { textLayoutResult.size.width.toDp() }
    tabWidths[index] = width
    Unit
}
