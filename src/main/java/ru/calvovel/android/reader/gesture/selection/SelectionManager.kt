/*
 * Declares the contract for a text selection on reader pages: it is started from a
 * ReaderTextSelection, moved by picker drags, queried for bounds and info per picker, and
 * released. Callers can also register a picker change controller and a release callback, and test
 * touches against the active selection.
 */
package ru.calvovel.android.reader.gesture.selection

import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.reader.gesture.selection.callbacks.SelectionReleaseCallback
import ru.calvovel.android.reader.gesture.selection.model.ReaderTextSelection
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.gesture.selection.picker.PickerState

interface SelectionManager {
    fun onNewSelection(page: ReaderPage?, selection: ReaderTextSelection, showPickers: Boolean)
    fun showPickers()
    fun getSelectionInfo(pickerState: PickerState): SelectionInfo?
    fun updateSelection(pickerState: PickerState, newX: Float, newY: Float, leftPageX: Int, rightPageX: Int, currentPage: ReaderPage)
    /**
     * Defaults to the END picker; the result is nullable.
     */
    fun getBounds(pickerState: PickerState = PickerState.END): Pair<SelectionRect, SelectionRect>?
    fun releaseSelection(totalReleaseSelection: Boolean = true)
    fun onConfigurationChanged()
    fun registerPickerChangeController(pickerChangeController: PickerChangeController)
    fun setSelectionReleaseCallback(callback: SelectionReleaseCallback?)
    fun updateSelectionColor()
    fun isTouchInsideActiveSelection(x: Float, y: Float): Boolean
    fun isSelectionActive(): Boolean
}
