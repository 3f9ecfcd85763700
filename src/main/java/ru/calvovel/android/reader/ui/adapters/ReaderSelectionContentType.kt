/*
 * Integer row-type codes from 0 to 8, used as ReaderSelectionBlock load types.
 */
package ru.calvovel.android.reader.ui.adapters

object ReaderSelectionContentType {
    const val share = 0
    const val copy = 1
    const val addNote = 2
    const val exploreNote = 3
    const val editNote = 4
    const val deleteNote = 5
    const val color = 6
    const val deleteBookmark = 7
    const val header = 8
}
