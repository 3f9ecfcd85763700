/*
 * Lets a picker view be dragged by raw touch deltas, reporting every new position to the optional
 * position callback and, once the finger has moved at least the selection delta on either axis
 * since the last report, sending a selection point to the selection callback. The dragging flag,
 * set on down and cleared on up or cancel, tells the position controller whether a drag is in
 * progress when it pins the picker to a side. Flipping the state changes which picker edge later
 * reports use.
 */
package ru.calvovel.android.reader.gesture.selection.listeners

import android.view.MotionEvent
import android.view.View

import ru.calvovel.android.reader.gesture.selection.callbacks.PickerPositionCallback
import ru.calvovel.android.reader.gesture.selection.callbacks.PickerSelectionCallback
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionController
import ru.calvovel.android.reader.gesture.selection.picker.PickerState

import kotlin.math.abs

class PickerTouchListener(
    private val selectionDelta: Pair<Float, Float>,
    private var state: PickerState,
    private val pickerSelectionCallback: PickerSelectionCallback,
) : View.OnTouchListener {
    private var lastTouchX: Float = 0.0f
    private var lastTouchY: Float = 0.0f
    private var lastNotifiedX: Float = 0.0f
    private var lastNotifiedY: Float = 0.0f
    private var dragging = false

    var pickerPositionCallback: PickerPositionCallback? = null

    var pickerPositionController: PickerPositionController? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The listener consumes only down, move and up, so cancel and any other action return
        // false.
        val act = event.action == MotionEvent.ACTION_DOWN ||
                event.action == MotionEvent.ACTION_MOVE ||
                event.action == MotionEvent.ACTION_UP
        val maxDistX = selectionDelta.first
        val maxDistY = selectionDelta.second
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                lastNotifiedX = lastTouchX
                lastNotifiedY = lastTouchY
                dragging = true
                act
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because translating the view moves its local
                // coordinate frame; adding the delta to the current translation keeps the view
                // under the finger.
                view.translationX = event.rawX - lastTouchX + view.translationX
                view.translationY = event.rawY - lastTouchY + view.translationY
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                pickerPositionCallback?.onNewPosition(view.x, view.y)
                // Notify the selection only after the picker moved far enough
                if (abs(lastNotifiedY - lastTouchY) >= maxDistY || abs(lastNotifiedX - lastTouchX) >= maxDistX) {
                    lastNotifiedX = lastTouchX
                    lastNotifiedY = lastTouchY
                    // With a delta of (10, 10), moves of 4 px each send nothing until the gap from
                    // the last notified point reaches 10 on one axis, and then that point becomes
                    // the new baseline.
                    pickerSelectionCallback.onNewPosition(
                        state,
                        view.x + when (state) {
                            PickerState.START -> view.width
                            PickerState.END -> 0
                        },
                        view.y
                    )
                }
                act
            }

            MotionEvent.ACTION_UP -> {
                // Dragging is cleared only after this call, so the controller still receives the
                // value from the finished gesture.
                pickerPositionController?.pinPickerToSide(state, dragging)
                dragging = false
                act
            }

            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                act
            }

            else -> act
        }
    }

    fun changePickerState() {
        state = when (state) {
            PickerState.START -> PickerState.END
            PickerState.END -> PickerState.START
        }
    }

    fun updatePickerPosition() {
        if (!dragging) {
            pickerPositionController?.pinPickerToSide(state, dragging)
        }
    }
}
