/*
 * Receives the new x and y position of a picker.
 */
package ru.calvovel.android.reader.gesture.selection.callbacks

interface PickerPositionCallback {
    fun onNewPosition(x: Float, y: Float)
}
