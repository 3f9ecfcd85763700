/*
 * Holds a picker's viewport x and y, its height and its sharpOnRight flag as one immutable value.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.runtime.Immutable

@Immutable
data class PickerCoord(
    val viewportX: Float,
    val viewportY: Float,
    val height: Float,
    val sharpOnRight: Boolean
)
