/*
 * Notified when a selection is released; SelectionMode passes it on to its selection manager.
 */
package ru.calvovel.android.reader.gesture.selection.callbacks

interface SelectionReleaseCallback {
    fun onSelectionRelease()
}
