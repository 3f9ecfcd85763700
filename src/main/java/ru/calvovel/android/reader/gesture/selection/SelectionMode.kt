/*
 * Turns long-press, drag, tap and release gestures into text-selection steps. A long press
 * remembers the touch point and builds a selection that reaches selectionDistance to either side
 * of it, clamped to the container. Drags then rebuild the selection from that anchor to the
 * finger, at most once per 100 ms. On release, onUp shows pickers if a selection offset is
 * pending; otherwise it commits the manager's start info and releases. initialPosition and
 * selectionOffset carry the gesture between these calls.
 */
package ru.calvovel.android.reader.gesture.selection

import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ru.calvovel.android.reader.gesture.UserGesture
import ru.calvovel.android.reader.gesture.selection.callbacks.SelectionReleaseCallback
import ru.calvovel.android.reader.gesture.selection.callbacks.TouchActionsCallback
import ru.calvovel.android.reader.gesture.selection.model.ReaderTextSelection
import ru.calvovel.android.reader.gesture.selection.model.Side
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallback
import ru.calvovel.android.reader.gesture.selection.utils.PagesRecognizer

class SelectionMode(
    private val selectionDistance: Float,
    private val getContainerWidth: () -> Int,
    private val pagesRecognizer: PagesRecognizer,
    private val selectionManager: SelectionManager,
    private val selectionPopupVisibilityCallback: SelectionPopupVisibilityCallback
) : UserGesture {

    var touchActionsCallback: TouchActionsCallback? = null

    /**
     * The setter hands the callback to the selection manager before storing it, so both hold the
     * same instance.
     */
    var selectionReleaseCallback: SelectionReleaseCallback? = null
        set(value) {
            selectionManager.setSelectionReleaseCallback(value)
            field = value
        }

    /**
     * Offset of the most recently built selection. A non-null value makes onUp show pickers
     * instead of committing.
     */
    private var selectionOffset: Int? = null
    /**
     * Long-press point, used as the drag anchor. It is cleared by the next single tap or by an
     * onUp that commits.
     */
    private var initialPosition: Pair<Float, Float>? = null
    private var lastScrollTime: Long = 0

    val isSelectionActive: Boolean
        get() = selectionManager.isSelectionActive()

    override fun onLongPressTap(x: Float, y: Float) {
        // Example: x = 50 with a distance of 30 gives a start x of 20, and x = 10 is clamped to 0.
        val startSide = Side(max(0f, x - selectionDistance), y)
        initialPosition = x to y
        // Example: a width of 1080, x = 1070 and a distance of 30 give 1080, not 1100.
        val endSide = Side(min(x + selectionDistance, getContainerWidth().toFloat()), y)

        val (pagePosition, offset) =
            pagesRecognizer.getPositionByXY(x, y)

        // An unfound position produces no selection, but initialPosition stays set.
        if (pagesRecognizer.isPositionFound(pagePosition)) {
            val selection = ReaderTextSelection(
                page = pagePosition,
                offset = offset,
                leftSide = startSide.copy(y = startSide.y - offset),
                rightSide = endSide.copy(y = startSide.y - offset)
            )
            selectionOffset = selection.offset
            touchActionsCallback?.onNewSelection(selection)
        }
    }

    override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent): Boolean {
        // The move must exceed 25 px on either axis; a null downEvent is measured from 0.
        if (abs((downEvent?.x ?: 0f) - moveEvent.x) > MIN_DINSTANCE_FOR_SCROLL ||
            abs((downEvent?.y ?: 0f) - moveEvent.y) > MIN_DINSTANCE_FOR_SCROLL
        ) {
            // Only drags that follow a long press rebuild the selection.
            initialPosition?.let {
                // Steps within 100 ms of the last one return false without reaching super.
                if (System.currentTimeMillis() - lastScrollTime < LAST_INTERACTION_DELAY) return false
                lastScrollTime = System.currentTimeMillis()
                // Cleared first so that an unfound position leaves it null, and onUp then takes
                // the commit branch.
                selectionOffset = null

                val initialX = initialPosition?.first ?: error("initialX is null")
                val initialY = initialPosition?.second ?: error("initialY is null")

                val startSide = Side(max(0f, initialX - selectionDistance), initialY)
                val endSide = Side(
                    min(
                        moveEvent.x + selectionDistance,
                        getContainerWidth()
                            .toFloat()
                    ), moveEvent.y
                )

                val x = moveEvent.x
                val y = moveEvent.y

                val (pagePosition, offset) = pagesRecognizer.getPositionByXY(x, y)

                if (pagesRecognizer.isPositionFound(pagePosition).not()) return@let

                // Sides are ordered by y so that leftSide is the upper point. Example: anchor y
                // 400 and finger y 300 make the finger side leftSide. Equal y also picks the
                // finger side.
                val selection = ReaderTextSelection(
                    page = pagePosition,
                    offset = offset,
                    leftSide = if (startSide.y < endSide.y) startSide.run {
                        copy(
                            y = startSide.y - offset
                        )
                    }
                    else
                        endSide.run { copy(y = endSide.y - offset) },
                    rightSide = if (startSide.y < endSide.y) endSide.run { copy(y = endSide.y - offset) }
                    else
                        startSide.run { copy(y = startSide.y - offset) },
                )

                selectionOffset = selection.offset
                // No pickers while dragging; onUp shows them.
                touchActionsCallback?.onNewSelection(selection, false)
            }
        }

        return super.onScroll(downEvent, moveEvent)
    }


    override fun onSingleTap(x: Float, y: Float): Boolean {
        // The first tap after a long press only clears the anchor and reports the tap as
        // unhandled.
        if (initialPosition != null) {
            initialPosition = null
            return false
        }
        // With the popup shown, a tap hides it, releases any active selection and is consumed.
        if (selectionPopupVisibilityCallback.isPopupShown()) {
            selectionPopupVisibilityCallback.hidePopup()

            if (selectionManager.isSelectionActive()) {
                selectionManager.releaseSelection()
            }
            return true
        }

        // A tap inside the active selection shows the popup, but only when start info exists.
        if (selectionManager.isSelectionActive() && selectionManager.isTouchInsideActiveSelection(
                x,
                y
            )
        ) {
            if (selectionManager.getSelectionInfo(PickerState.START) != null) {
                selectionPopupVisibilityCallback.showPopup()
                return true
            }
        }

        // Any other tap releases an active selection.
        if (selectionManager.isSelectionActive()) {
            selectionManager.releaseSelection()
            return true
        }

        return false
    }

    override fun onUp() {
        super.onUp()
        // Copied into a local so the mutable property can be smart-cast.
        val offset = selectionOffset
        if (offset != null) {
            touchActionsCallback?.showPickersForNewSelection(offset)
        } else if (initialPosition != null) {
            val startInfo = selectionManager.getSelectionInfo(PickerState.START)
            if (startInfo != null) {
                touchActionsCallback?.commitSelection(startInfo)
            }
            selectionManager.releaseSelection()
            initialPosition = null
        }
    }

    companion object {
        /**
         * Minimum milliseconds between handled drag steps.
         */
        private const val LAST_INTERACTION_DELAY = 100L
        /**
         * Pixels of movement needed before a drag counts.
         */
        private const val MIN_DINSTANCE_FOR_SCROLL = 25f
    }

}
