/*
 * Actions the font picker view model accepts; Select carries a font index.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.presentation

sealed interface FontPickerAction {
    data class Select(val index: Int): FontPickerAction
}
