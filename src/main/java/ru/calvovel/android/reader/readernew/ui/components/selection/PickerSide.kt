package ru.calvovel.android.reader.readernew.ui.components.selection

/** Which end of a selection a picker handle drags. */
enum class PickerSide {
    START,
    END,
}
