/*
 * Tracks the coordinates of the start and end selection pickers and swaps their roles when the
 * resolver reports a crossing. Each touch listener reports drags through an inner callback that is
 * installed at construction. A move is stored only if it keeps start before end, and the resolver
 * then decides whether to toggle the pickersChanged flag. performPickersChange exchanges the
 * listeners' callbacks and the stored coordinates together, so a dragged handle keeps writing to
 * its new role. Call initPickersPosition before drags arrive, and call onDestroy to detach both
 * listeners.
 */
package ru.calvovel.android.reader.gesture.selection.picker

import ru.calvovel.android.reader.gesture.selection.callbacks.PickerPositionCallback
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.listeners.PickerTouchListener
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.utils.logSelection

class PickerChangeController(
    private val pickersChangeCallback: PickersChangeCallback,
    private val startPickerTouchListener: PickerTouchListener,
    private val endPickerTouchListener: PickerTouchListener,
    private val pickerPositionResolver: PickerPositionResolver,
) {
    /**
     * Last accepted coordinates of each picker. They are zero until initPickersPosition runs, and
     * performPickersChange exchanges them.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var endX: Float = 0f
    private var endY: Float = 0f
    /**
     * Set while a crossing reported by the resolver has not been cleared. It is passed back to the
     * resolver, which answers relative to this state.
     */
    private var pickersChanged: Boolean = false

    private fun changePickerPositions() {
        if (pickerPositionResolver.needPickersChange(startX, startY, endX, endY, pickersChanged)) {
            pickersChanged = !pickersChanged
            logSelection(
                "Prepare pickers for change: " +
                    "start ($startX, $startY), " +
                    "end ($endX, $endY)",
            )
        }
    }

    /**
     * Start must be on a smaller y than end, or on the same y at or left of it, and end is the
     * mirror of this. Example: with endY 200 and endX 80, a start at (50, 200) is accepted and one
     * at (90, 200) is rejected.
     */
    private fun isPickerPositionValid(x: Float, y: Float, isStart: Boolean): Boolean {
        return if (isStart) {
            y < endY || (x <= endX && y == endY)
        } else {
            y > startY || (x >= startX && y == startY)
        }
    }

    /**
     * Swaps the pickers unconditionally and then resets the flag, whatever the flag held before.
     */
    fun clear() {
        performPickersChange()
        clearPickerChangedFlag()
    }

    fun clearPickerChangedFlag() {
        pickersChanged = false
    }

    fun initPickersPosition(pickerStartRect: SelectionRect, pickerEndRect: SelectionRect) {
        startX = pickerStartRect.x
        startY = pickerStartRect.y
        endX = pickerEndRect.x
        endY = pickerEndRect.y
    }

    fun onDestroy() {
        startPickerTouchListener.pickerPositionCallback = null
        startPickerTouchListener.pickerPositionController = null
        endPickerTouchListener.pickerPositionCallback = null
        endPickerTouchListener.pickerPositionController = null
    }

    /**
     * Callbacks are exchanged first, so the start listener now writes endX/endY and the end
     * listener writes startX/startY. The coordinates are swapped to match before the listeners and
     * the outer callback are notified.
     */
    fun performPickersChange() {
        val leftCallback = startPickerTouchListener.pickerPositionCallback
        startPickerTouchListener.pickerPositionCallback = endPickerTouchListener.pickerPositionCallback
        endPickerTouchListener.pickerPositionCallback = leftCallback

        val tmpX = startX
        startX = endX
        endX = tmpX

        val tmpY = startY
        startY = endY
        endY = tmpY

        startPickerTouchListener.changePickerState()
        endPickerTouchListener.changePickerState()
        pickersChangeCallback.onPickersChange()
        logSelection("Perform pickers change")
    }

    fun updateEndPickerPosition() {
        endPickerTouchListener.updatePickerPosition()
    }

    fun updateInActivePickerPosition() {
        startPickerTouchListener.updatePickerPosition()
        endPickerTouchListener.updatePickerPosition()
    }

    fun wasPickerChanged(): Boolean = pickersChanged

    /**
     * Runs after the property initializers and connects each listener to the inner callback that
     * writes that listener's coordinates.
     */
    init {
        startPickerTouchListener.pickerPositionCallback = StartPickerPositionCallback()
        endPickerTouchListener.pickerPositionCallback = EndPickerPositionCallback()
    }

    inner class StartPickerPositionCallback : PickerPositionCallback {
        override fun onNewPosition(x: Float, y: Float) {
            if (isPickerPositionValid(x, y, true)) {
                startX = x
                startY = y
                changePickerPositions()
            }
        }
    }


    inner class EndPickerPositionCallback : PickerPositionCallback {
        override fun onNewPosition(x: Float, y: Float) {
            if (isPickerPositionValid(x, y, false)) {
                endX = x
                endY = y
                changePickerPositions()
            }
        }
    }
}
