package ru.calvovel.android.reader.gesture.selection.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.calvovel.android.reader.gesture.UserGesture
import ru.calvovel.android.reader.gesture.reader.ReaderMode
import ru.calvovel.android.reader.gesture.selection.SelectionMode
import ru.calvovel.android.reader.gesture.selection.callbacks.SelectionReleaseCallback

/**
 * Facade for gestures in reader. Listen to all touch events and delegate them to the current gesture.
 *
 * Default gesture is the reader mode.
 *
 * On long tap change current gesture to the selection mode.
 *
 * Returns to the default reader mode after release of selection.
 *
 * @param context The Context the view is running in, used for the gesture detector.
 * @param bgDispatcher Coroutine dispatcher for waiting for a long tap.
 * @param uiDispatcher Coroutine dispatcher for user interface work.
 */
class ReaderTouchListener(
    context: Context,
    private val selectionMode: SelectionMode,
    private val readerMode: ReaderMode,
    uiDispatcher: CoroutineDispatcher,
    bgDispatcher: CoroutineDispatcher,
) : View.OnTouchListener {

    /**
     * Pending long-tap timer; it is cancelled on up, on scroll and before each new down, so only a
     * still press longer than the delay enters selection.
     */
    private var longTapJob: Job? = null
    private var gesture: UserGesture = readerMode
    private val gestureDetector = GestureDetector(context, ReaderGestureListener())

    private val uiScope = CoroutineScope(uiDispatcher)
    private val bgScope = CoroutineScope(bgDispatcher)

    init {
        selectionMode.selectionReleaseCallback = (object : SelectionReleaseCallback {
            override fun onSelectionRelease() {
                gesture = readerMode
            }
        })
        // Long press is timed by the coroutine below, so the detector's own long press is disabled
        // to avoid a second trigger.
        gestureDetector.setIsLongpressEnabled(false)
        gestureDetector.setOnDoubleTapListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            longTapJob?.cancel()
            gesture.onUp()
        }

        if (event.action == MotionEvent.ACTION_CANCEL) {
            longTapJob?.cancel()
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            longTapJob?.cancel()
            // The wait runs on the background scope, but the gesture switch is posted to the UI
            // scope because gesture handlers touch views.
            val downX = event.x
            val downY = event.y
            longTapJob = bgScope.launch {
                delay(DELAY_FOR_LONG_TAP)
                uiScope.launch {
                    gesture = selectionMode
                    // Captured down event coordinates are used, so the selection starts where the
                    // finger first landed.
                    gesture.onLongPressTap(downX, downY)
                }
            }
        }
        // While a selection is active, events are consumed even when the detector does not handle
        // them, keeping them from other listeners.
        return (gestureDetector.onTouchEvent(event) || selectionMode.isSelectionActive)
    }

    companion object {
        /**
         * Delay in milliseconds.
         */
        const val DELAY_FOR_LONG_TAP = 300L
    }


    inner class ReaderGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            downEvent: MotionEvent?,
            moveEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            longTapJob?.cancel()
            return gesture.onScroll(downEvent, moveEvent)
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return gesture.onSingleTap(event.x, event.y)
        }
    }
}
