package reference.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import ru.calvovel.android.reader.ui.popup.DraggablePopupWindow
import ru.calvovel.android.reader.ui.popup.MIN_DRAG_THRESHOLD

/**
 * Touch interceptor of a [DraggablePopupWindow]: a move beyond [MIN_DRAG_THRESHOLD] pixels drags the
 * window with the finger; taps that do not move are left to the popup's content.
 */
class ErrorState(private val window: DraggablePopupWindow) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                window.dragging = false
                window.startX = window.posX
                window.startY = window.posY
                window.touchX = event.rawX
                window.touchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - window.touchX
                val dy = event.rawY - window.touchY
                if (!window.dragging && (abs(dx) > MIN_DRAG_THRESHOLD || abs(dy) > MIN_DRAG_THRESHOLD)) {
                    window.dragging = true
                }
                if (window.dragging) {
                    window.posX = window.startX + dx.toInt()
                    window.posY = window.startY + dy.toInt()
                    window.update(window.posX, window.posY, -1, -1)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (window.dragging) {
                    window.dragging = false
                    return true
                }
            }
        }
        return false
    }
}
