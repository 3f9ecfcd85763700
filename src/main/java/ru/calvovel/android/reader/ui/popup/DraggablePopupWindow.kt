/*
 * A focusable `PopupWindow` that remembers the coordinates it was last shown at and carries
 * drag-tracking fields. Its touch interceptor is built around this window, so it can read those
 * fields.
 */
package ru.calvovel.android.reader.ui.popup

import android.view.View
import android.widget.PopupWindow
import reference.touch.ErrorState

class DraggablePopupWindow(contentView: View, width: Int, height: Int)
    : PopupWindow(contentView, width, height, true) {

    var dragging: Boolean = false

    var posX: Int = 0

    var posY: Int = 0

    var startX: Int = 0
    var startY: Int = 0

    var touchX: Float = 0f
    var touchY: Float = 0f

    init {
        setTouchInterceptor(ErrorState(this))
    }

    /**
     * Whatever gravity is passed, 0 is used instead, so `posX` and `posY` hold the same offsets
     * actually given to the base class.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        posX = x
        posY = y
        super.showAtLocation(parent, 0, x, y)
    }

}

const val MIN_DRAG_THRESHOLD = 5
