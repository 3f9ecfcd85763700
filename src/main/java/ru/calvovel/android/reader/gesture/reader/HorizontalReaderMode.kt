/*
 * Handles gestures for horizontal paging: a single tap is classed by which third of the container
 * width it falls in and handed to the presenter, and a vertical drag changes brightness when the
 * display is not e-ink and the book style enables gesture brightness. The first move of a drag
 * stores its point and starting brightness, later moves pass the distance from the down event, and
 * onUp clears the point so each drag starts fresh.
 */
package ru.calvovel.android.reader.gesture.reader

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.reader.generated.ReaderPoint
import ru.calvovel.android.reader.gesture.UserGesture
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

class HorizontalReaderMode(
    private val container: RecyclerView,
    private val presenter: ReaderPresenter,
) : UserGesture {

    private var lastPoint: ReaderPoint? = null
    private var currentBrightness = presenter.getInitialBrightness()

    override fun onSingleTap(eventX: Float, eventY: Float): Boolean {
        val width = container.width.toFloat()
        // With width 900, x from 0 to 300 is LEFT and x from 600 to 900 is RIGHT; both ranges are
        // inclusive, and LEFT is checked first.
        val tapRatio = width / 3

        val tapType = when {
            eventX in 0f..tapRatio -> ScreenPortion.LEFT
            eventX in width - tapRatio..width -> ScreenPortion.RIGHT
            else -> ScreenPortion.CENTER
        }

        return presenter.onShortTapInHorizontalMode(tapType, eventX, eventY)
    }

    override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent): Boolean {
        if (!presenter.configurationProvider.isEink && presenter.bookStyle?.isBrightnessByGesture == true && presenter.bookStyle?.brightness != -1) {
            lastPoint?.also { point ->
                return if (presenter.updateBrightnessSuccess(moveEvent, point, (downEvent?.y ?: 0f) - moveEvent.y, currentBrightness)) {
                    lastPoint = ReaderPoint(moveEvent.x, moveEvent.y)
                    true
                } else {
                    false
                }
            } ?: run {
                // First move of a gesture: remember the start point and the brightness to adjust from
                lastPoint = ReaderPoint(moveEvent.x, moveEvent.y)
                currentBrightness = presenter.getInitialBrightness()
                return true
            }
        } else return false
    }

    override fun onUp() {
        lastPoint = null
    }
}
