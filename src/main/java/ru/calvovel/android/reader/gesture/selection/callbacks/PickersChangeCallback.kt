/*
 * Notified with no arguments when the pickers change.
 */
package ru.calvovel.android.reader.gesture.selection.callbacks

interface PickersChangeCallback {
    fun onPickersChange()
}
