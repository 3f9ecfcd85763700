/*
 * Groups the snapshot state a selection drag writes: whether a drag is under way, and the x and y
 * of its tip.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

@Stable
class SelectionDragState(
    val isDragging: MutableState<Boolean>,
    val tipX: MutableFloatState,
    val tipY: MutableFloatState,
)
