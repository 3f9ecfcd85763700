/*
 * Wraps another gesture handler and lets quotes and the selection popup take single taps first. A
 * tap while the popup is shown only hides it; otherwise the tap is mapped to a page position, and
 * if it lands inside a quote that has a note, the popup opens for that note. Every other tap, and
 * all scrolls and releases, go to the wrapped handler.
 */
package ru.calvovel.android.reader.gesture.reader

import android.view.MotionEvent
import ru.calvovel.android.reader.gesture.UserGesture
import ru.calvovel.android.reader.gesture.selection.callbacks.QuoteActions
import ru.calvovel.android.reader.gesture.selection.popup.SelectionPopupVisibilityCallback
import ru.calvovel.android.reader.gesture.selection.utils.PagesRecognizer
import kotlin.math.abs

class ReaderMode(
    private val delegate: UserGesture,
    private val pagesRecognizer: PagesRecognizer,
    private val quoteActions: QuoteActions,
    private val popupVisibilityCallback: SelectionPopupVisibilityCallback,
) : UserGesture {
    override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent): Boolean {
        return delegate.onScroll(downEvent, moveEvent)
    }

    override fun onSingleTap(eventX: Float, eventY: Float): Boolean {
        if (popupVisibilityCallback.isPopupShown()) {
            popupVisibilityCallback.hidePopup()
            return true
        }

        val (pos, posY) = pagesRecognizer.getPositionByXY(eventX, eventY)
        if (pagesRecognizer.isPositionFound(pos)) {
            // The quote lookup gets the distance between the tap and the position's y, not the raw
            // screen y.
            val y = abs(eventY - posY)
            val map = quoteActions.isTouchInsideQuote(eventX, y, pos)
            val note = map?.second
            if (map != null && note != null) {
                popupVisibilityCallback.showPopup(
                    note,
                    pagesRecognizer.getPositionByXY(eventX, eventY).second.toFloat()
                )
                return true
            }
        }
        return delegate.onSingleTap(eventX, eventY)
    }

    override fun onUp() {
        delegate.onUp()
    }
}
