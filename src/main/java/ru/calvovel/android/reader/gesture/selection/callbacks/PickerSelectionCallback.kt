/*
 * Receives a new x, y position together with the state of the picker that moved.
 */
package ru.calvovel.android.reader.gesture.selection.callbacks

import ru.calvovel.android.reader.gesture.selection.picker.PickerState

interface PickerSelectionCallback {
    fun onNewPosition(state: PickerState, x: Float, y: Float)
}
