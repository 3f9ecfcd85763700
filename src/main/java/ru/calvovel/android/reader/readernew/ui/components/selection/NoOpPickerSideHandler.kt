/*
 * Picker side callback that ignores the side and coordinates given.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

class NoOpPickerSideHandler : (PickerSide, Float, Float) -> Unit {

    override fun invoke(side: PickerSide, x: Float, y: Float) {
    }
}
