/*
 * Two-valued picker state, START or END, for the selection picker gesture code.
 */
package ru.calvovel.android.reader.gesture.selection.picker

enum class PickerState {
    START, END
}
