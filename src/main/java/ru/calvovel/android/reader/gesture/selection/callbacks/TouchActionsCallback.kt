/*
 * Receives the selection steps from SelectionMode: new selections while building, pickers on
 * release with a pending offset, and commits that return a note.
 */
package ru.calvovel.android.reader.gesture.selection.callbacks

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.model.ReaderTextSelection
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo

interface TouchActionsCallback {
    /**
     * needToSave defaults to true, which is how SelectionMode calls it.
     */
    fun commitSelection(selectionInfo: SelectionInfo, needToSave: Boolean = true): ReaderSelectionNote
    fun onNewSelection(selection: ReaderTextSelection, withPickers: Boolean = true)
    fun showPickersForNewSelection(selectionOffset: Int)
}
