package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * Mode 0 stores the position of the received layout coordinates in their parent,
 * any other mode stores the received boolean.
 */
class StateUpdater(
    val mode: Int,
    val state: MutableState<Any>
) : Function1<Any?, Unit> {

    /**
     * Casts value without a check: mode 0 needs LayoutCoordinates and any other mode needs a
     * Boolean, or a ClassCastException is thrown.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // The position is relative to the parent layout, not to the window.
                val offset: Offset = coordinates.positionInParent()
                state.value = offset
            }
            else -> {
                val flag = value as Boolean
                state.value = flag
            }
        }
    }
}
