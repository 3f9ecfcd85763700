/*
 * Turns picker drag coordinates into a page and position through the recognizer, then passes them
 * to the presenter's selection update along with the picker state and raw coordinates.
 */
package ru.calvovel.android.reader.ui

import ru.calvovel.android.reader.gesture.selection.callbacks.PickerSelectionCallback
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.gesture.selection.utils.PagesRecognizer

class ReaderViewActivityInitPickersPickerSelectionCallbackClosure(
    val recognizer: PagesRecognizer,
    val activity: ReaderViewActivity
) : PickerSelectionCallback {
    override fun onNewPosition(state: PickerState, x: Float, y: Float) {
        val (page, position) = recognizer.getPositionByXY(x, y)
        // Coordinates that map to no recognized page send no update at all.
        if (recognizer.isPositionFound(page)) {
            activity.readerPresenter.updateSelection(state, x, y, page, position)
        }
    }
}
