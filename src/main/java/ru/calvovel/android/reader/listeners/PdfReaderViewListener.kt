/*
 * Turns single-finger vertical drags into brightness changes and passes all other touches to a
 * subclass. onTouch records where the gesture began and feeds every event to a GestureDetector,
 * whose confirmed single tap becomes onShortTap. onShortTap splits the view width into three zones
 * and reports the zone to the page event listener. Once a move travels more than 50 pixels mostly
 * vertically and the listener supports brightness swipes, the action switches to BRIGHTNESS,
 * scrolling is disabled and onScroll consumes the events. Up or cancel resets the coordinates,
 * anchor and action, and any event not taken by the brightness path goes to
 * handleUsualMotionEvent.
 */
package ru.calvovel.android.reader.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ru.calvovel.android.reader.generated.ReaderPoint
import kotlin.math.abs

abstract class PdfReaderViewListener(private var pageEventListener: OnPdfReaderPageEventListener?, context: Context) :
    View.OnTouchListener {
    /**
     * Anchor of the current brightness drag. It stays null until the first brightness move and is
     * moved to the current point each time the listener reports a successful update.
     */
    private var brightnessStartPoint: ReaderPoint? = null
    /**
     * Brightness read from the listener on ACTION_DOWN and passed unchanged to every update within
     * the same gesture.
     */
    private var initialBrightness = 0

    /**
     * Stays null until the first setCurAction call; only BRIGHTNESS changes how events are routed.
     */
    private var currentAction: VIEW_ACTION? = null

    enum class VIEW_ACTION {
        NOTHING, BRIGHTNESS
    }

    private var gestureDetector: GestureDetector?
    val simpleOnGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Uses the view stored by the latest onTouch and clears it afterwards, so a later tap
        // cannot reuse a stale view.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onShortTap(touchedView, e)
            touchedView = null
            return super.onSingleTapConfirmed(e)
        }
    }
    private var touchedView: View? = null
    
    init {
        gestureDetector = GestureDetector(context, simpleOnGestureListener)
    }

    /**
     * On its first brightness event, only the anchor is set and no update is sent, so brightness
     * begins changing from the second move onward.
     */
    fun onScroll(v: View, me: MotionEvent): Boolean {
        when {
            currentAction != VIEW_ACTION.BRIGHTNESS -> {
                return false
            }
            brightnessStartPoint == null -> {
                brightnessStartPoint = ReaderPoint(me.x, me.y)
                return true
            }
            else -> if (pageEventListener?.updateBrightnessSuccess(me, brightnessStartPoint, downY - lastY, initialBrightness) == true) {
                brightnessStartPoint = ReaderPoint(me.x, me.y)
            }
        }
        return true
    }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    /**
     * With a view width of 600, the left bound is 300-100=200 and the right bound is 400. Then
     * x=450 gives zone 1, x=150 gives zone 0, and x=300 (or exactly 200 or 400) gives zone 2.
     */
    fun onShortTap(v: View?, event: MotionEvent?) {
        if (v != null && event != null) {
            val portion = v.width / 2.toFloat() - v.width.toFloat() / 6
            val portionRight = v.width / 2.toFloat() + v.width.toFloat() / 6
            val eventX = event.x
            // 1 - right part of the view, 0 - left part, 2 - middle
            val zone: Int = when {
                eventX > portionRight -> 1
                eventX < portion -> 0
                else -> 2
            }
            pageEventListener?.onShortTap(zone, event.x, event.y)
        }
    }

    /**
     * When horizontal movement dominates but is 50 pixels or less, the result is NONE and vertical
     * is not checked. For example, dx=30 with dy=10 gives NONE, while dx=10 with dy=60 gives
     * VERTICAL. A tie in magnitude falls through to the vertical test.
     */
    fun getScrollGesture(x1: Float, y1: Float, x2: Float, y2: Float): Int {
        val deltaY = y2 - y1
        val deltaX = x2 - x1
        try {
            when {
                abs(deltaX) > abs(deltaY) -> {
                    if (abs(deltaX) > 50) {
                        return DIRECTION_HORIZONTAL
                    }
                }
                abs(deltaY) > 50 -> {
                    return DIRECTION_VERTICAL
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return DIRECTION_NONE
    }

    override fun onTouch(view: View, me: MotionEvent): Boolean {
        touchedView = view
        if (me.action == MotionEvent.ACTION_DOWN) {
            downX = me.x
            downY = me.y
            System.currentTimeMillis()
        }

        gestureDetector?.onTouchEvent(me)
        lastX = me.x
        lastY = me.y
        System.currentTimeMillis()
        if (me.action == MotionEvent.ACTION_DOWN) {
            // Captured only at the start of a gesture, so a listener value that changes mid-drag
            // does not affect the base passed to updates.
            initialBrightness = pageEventListener?.initialBrightness ?: 0
        }

        if (MotionEvent.ACTION_UP != me.action && MotionEvent.ACTION_CANCEL != me.action) {
            if (MotionEvent.ACTION_DOWN != me.action) {
                val gestureType = getScrollGesture(downX, downY, lastX, lastY)
                // Once BRIGHTNESS is set, later moves stay on this path even if they stop being
                // vertical, until up or cancel.
                if (gestureType == DIRECTION_VERTICAL || currentAction == VIEW_ACTION.BRIGHTNESS) {
                    if (pageEventListener?.supportBrightnessChangeBySwipe() == true && me.pointerCount == 1) {
                        setCurAction(VIEW_ACTION.BRIGHTNESS)
                        return onScroll(view, me)
                    }
                }
            }
        }
        // On up or cancel, all coordinates and the anchor are reset and scrolling is re-enabled,
        // whichever action was running.
        if (MotionEvent.ACTION_UP == me.action || MotionEvent.ACTION_CANCEL == me.action) {
            if (currentAction == VIEW_ACTION.BRIGHTNESS) {
                downX = 0f
                lastX = downX
                downY = 0f
                lastY = downY
                setCurAction(VIEW_ACTION.NOTHING)
                brightnessStartPoint = null
            } else {
                downX = 0f
                lastX = downX
                downY = 0f
                lastY = downY
                setCurAction(VIEW_ACTION.NOTHING)
                brightnessStartPoint = null
            }
        }
        // Up and cancel always reach this call, as does any event that the brightness path does
        // not consume.
        return handleUsualMotionEvent(view, me)
    }

    /**
     * Scrolling is enabled only while the action is NOTHING, so entering BRIGHTNESS also blocks
     * page scrolling.
     */
    fun setCurAction(curAction: VIEW_ACTION) {
        currentAction = curAction
        pageEventListener?.setScrollEnabled(currentAction == VIEW_ACTION.NOTHING)
    }

    abstract fun handleUsualMotionEvent(view: View, me: MotionEvent): Boolean
    
    companion object {
        /**
         * Direction codes returned by getScrollGesture; only DIRECTION_VERTICAL is tested in
         * onTouch.
         */
        private const val DIRECTION_NONE = 0
        private const val DIRECTION_HORIZONTAL = 1
        private const val DIRECTION_VERTICAL = -1
    }

    interface OnPdfReaderPageEventListener {
        fun onShortTap(@MotionEventZone motionEventZone: Int, tapX: Float, tapY: Float)

        fun setScrollEnabled(isEnabled: Boolean)

        fun supportBrightnessChangeBySwipe(): Boolean
        /**
         * Returning true moves the anchor to the current point; returning false keeps the old
         * anchor for the next move.
         */
        fun updateBrightnessSuccess(motionEvent: MotionEvent, brightnessChangeStartPoint: ReaderPoint?, delta: Float, startBrightness: Int): Boolean

        val initialBrightness: Int
    }

    
}
