/*
 * Turns touches on a vertical RecyclerView of reader pages into taps and text selection for an
 * OnReaderPageEventListener. onTouch records where and when a gesture starts. Once the finger has
 * held still past tapTimeout, it switches to SELECTION and drags a SelectionElement across pages,
 * making y page-local by subtracting each page view's top. On release it reports a short tap or
 * the final selection, then releaseTouchCache resets to NOTHING unless pickers are active.
 */
package ru.calvovel.android.reader.listeners

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import ru.calvovel.android.R
import ru.calvovel.android.reader.entities.SelectionElement
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.OnReaderPageEventListener
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.VIEW_ACTION
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.VIEW_ACTION.BRIGHTNESS
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.VIEW_ACTION.NOTHING
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.VIEW_ACTION.PICKERS
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.VIEW_ACTION.POPUP
import ru.calvovel.android.reader.listeners.HorizontalReaderOnTouchListener.VIEW_ACTION.SELECTION
import kotlin.math.pow

class VerticalReaderOnTouchListener(context: Context) : OnTouchListener {

    var pickerHeight: Float = 0.toFloat()
    var titleMarginTop: Float = 0.toFloat()

    var onReaderPageEventListener: OnReaderPageEventListener? = null
    val MOTION_ZONE_CENTER = 2
    val NO_PICKER = -1
    /**
     * Never reassigned in this class, so every setSelectionElement call here passes NO_PICKER.
     */
    private var pickerPosition = NO_PICKER
    private val tapTimeout = 300
    private var tapDistance : Int

    /**
     * A squared pixel distance, about 70.7 px: a drag point is reported only when the last
     * reported point lies farther than this from the selection's start or end.
     */
    private val selectionThresholdSq = 5000
    private var downY = 0f
    private var downX = 0f
    private var currentX = 0f
    private var currentY = 0f
    /**
     * releaseTouchCache does not clear these, so a new selection's first threshold test uses the
     * previous gesture's point, or (0, 0) at first.
     */
    private var lastX = 0f
    private var lastY = 0f
    var lineHeight: Float = 0.toFloat()

    private var downTime: Long = 0L
    /**
     * Set on every event, so upTime - downTime is the time elapsed since the down so far.
     */
    private var upTime : Long = 0L

    private var viewAction: VIEW_ACTION? = null

    private var selection: SelectionElement? = null
    var context: Context
    /**
     * Compares squared distances, so no square root is needed: with tapDistance 20, a move of (12,
     * 15) gives 144 + 225 = 369 < 400, which still counts as a tap.
     */
    private fun isTapWithinDistance() = (currentX - downX).pow(2) + (currentY - downY).pow(2) < tapDistance * tapDistance

    init {
        tapDistance = run {
            val resources = context.resources
            resources.getDimension(R.dimen.picker_reader_tap_distance).toInt()
        }
        this.context = context
    }

    fun getCurAction(): VIEW_ACTION? = viewAction

    fun setCurAction(curAction: VIEW_ACTION) {
        viewAction = curAction
        // Scrolling stays on only in NOTHING, so entering SELECTION freezes the list while the
        // finger drags.
        onReaderPageEventListener?.setScrollEnabled(curAction == NOTHING)
    }

    override fun onTouch(view: View, me: MotionEvent?): Boolean {

        if (me == null) {
            return false
        }

        if (me.action == MotionEvent.ACTION_CANCEL) {
            if (PICKERS != viewAction) {
                releaseTouchCache()
            }
            return false
        }

        var brightDiff: Int? = 0

        if (me.action == MotionEvent.ACTION_DOWN) {
            downX = me.x
            downY = me.y
            downTime = System.currentTimeMillis()
            brightDiff = onReaderPageEventListener?.initialBrightness
        }

        currentX = me.x
        currentY = me.y
        upTime = System.currentTimeMillis()

        var consumed = false

        val action = me.action

        // A long press that stays in place, or any move while selecting, drives the text selection
        if (1 == action || me.action == MotionEvent.ACTION_DOWN
                || (upTime - downTime <= tapTimeout || !isTapWithinDistance()
                        || viewAction == BRIGHTNESS || viewAction == POPUP) &&  viewAction != SELECTION) {

        } else {
            // Reached only by events other than ACTION_DOWN and ACTION_UP (value 1): since &&
            // binds tighter than ||, a move gets here when already selecting, or after tapTimeout
            // with the finger still within tapDistance and the mode neither BRIGHTNESS nor POPUP.
            if (getCurAction() != SELECTION) {
                setCurAction(SELECTION)
            }
            val sP = findPageAt(view as RecyclerView, currentX, currentY)

            if (selection == null) {
                // The first selecting event only anchors the start at the down point, with its y
                // made page-local by subtracting the page's top, or 0 when no page is found.
                selection = SelectionElement(ReaderPoint(downX, downY - (sP.second?.top?.toFloat() ?: 0f)))
            } else {
                // Set in screen coordinates first and replaced by a page-local end only if the
                // threshold test passes.
                selection!!.setEndPoint(ReaderPoint(currentX, currentY))

                if ((lastX.toDouble() - (selection?.startPoint?.x ?: 0f)).pow(2.0) + (lastY.toDouble() - (selection?.startPoint?.y ?: 0f)).pow(2.0) > selectionThresholdSq
                        || (lastX.toDouble() - (selection?.endPoint?.x ?: 0f)).pow(2.0) + (lastY.toDouble() - (selection?.endPoint?.y ?: 0f)).pow(2.0) > selectionThresholdSq) {

                    // The finger moved up onto the previous page: close the old page's selection
                    // at y = -1, above its top, report it, then continue on the new page.
                    if (sP.first != -1 && selection!!.pagePosition - 1 == sP.first) {
                        selection!!.setEndPoint(ReaderPoint(currentX, -1f))
                        onReaderPageEventListener?.setSelectionElement(selection, false, pickerPosition, false, false)
                        selection!!.pagePosition = sP.first
                    } else if (selection!!.pagePosition + 1 == sP.first) {
                        // The finger moved down onto the next page: close the old page's selection
                        // at its height + 1, just past its bottom, report it, then continue on the
                        // new page.
                        val lM = view.layoutManager
                        var h = 0
                        if (lM != null) {
                            h = (lM.findViewByPosition(selection?.pagePosition ?: 0)?.height
                                ?: 0)
                        }

                        selection?.setEndPoint(ReaderPoint(currentX, h.toFloat() + 1))

                        onReaderPageEventListener?.setSelectionElement(selection, false, pickerPosition, false, false)

                        selection!!.pagePosition = sP.first
                    } else {
                        // Any other case, such as the same page or no page under the finger (-1),
                        // just retargets the position.
                        selection!!.pagePosition = sP.first
                    }
                    selection?.setEndPoint(ReaderPoint(currentX,
                            currentY - (sP.second?.top?.toFloat() ?: 0f)))

                    // Intermediate report: the second argument is false on every drag update and
                    // true only for the release at ACTION_UP.
                    onReaderPageEventListener?.setSelectionElement(selection, false, pickerPosition, false, false)
                    lastX = currentX
                    lastY = currentY
                }
            }
        }

        if (1 == me.action) {
            if (VIEW_ACTION.BRIGHTNESS == viewAction) {
                releaseTouchCache()
                consumed = true
            } else {
                // Strict < here versus <= in the selection test: an event exactly tapTimeout ms
                // after the down neither counts as a tap nor starts a selection.
                if (upTime - downTime < tapTimeout && isTapWithinDistance()) {

                    val horizontalMotionZone = MOTION_ZONE_CENTER
                    val rv = view as RecyclerView

                    val child = rv.findChildViewUnder(downX, downY)

                    if (child != null) {
                        if (onReaderPageEventListener != null) {
                            val lM = rv.layoutManager
                            val viewAdapterPosition = lM?.getPosition(child)

                            val top = child.top
                            if (viewAdapterPosition != null && viewAdapterPosition != NO_POSITION) {
                                onReaderPageEventListener?.onShortTap(horizontalMotionZone, me.x, me.y, viewAdapterPosition, top)
                            }
                        }
                    }
                }

                if (SELECTION == viewAction) {
                    val sP = findPageAt(view as RecyclerView, currentX, currentY)
                    selection?.setEndPoint(ReaderPoint(currentX, currentY - (sP.second?.top?.toFloat()
                            ?: 0f)))
                    onReaderPageEventListener?.setSelectionElement(selection, true, pickerPosition, false, false)
                }

                if (PICKERS == viewAction) {
                    return true
                }

                releaseTouchCache()
            }
        }

        return consumed
    }

    fun releaseTouchCache() {
        currentX = 0f
        currentY = 0f
        upTime = 0L
        downX = 0f
        downY = 0f
        downTime = 0L
        setCurAction(NOTHING)
        selection = null
    }

    /**
     * Returns the adapter position and view of the page under (x, y), or (-1, null) when none; a
     * missing layout manager throws even then.
     */
    private fun findPageAt(rv: RecyclerView, x: Float, y: Float): Pair<Int, View?> {
        val child = rv.findChildViewUnder(x, y)

        if (rv.layoutManager == null) {
            throw IllegalStateException("Vertical Reader Listener needs layout manager to define view position")
        }
        return  if (child != null) {
                    Pair<Int, View?>(rv.layoutManager?.getPosition(child) ?: throw NullPointerException(),
                            child)
                } else {
                    Pair<Int, View?>(-1, null)
                }
    }
}
