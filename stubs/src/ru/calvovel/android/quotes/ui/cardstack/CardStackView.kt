// Stand-in for the card-stack library's view (the library is served by no registry): a RecyclerView whose
// cards are dragged sideways and swiped away through its CardStackLayoutManager.
package ru.calvovel.android.quotes.ui.cardstack

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var downX = 0f

    /** Swipes the top card in the direction of the layout manager's swipe animation setting. */
    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipe()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = layoutManager as? CardStackLayoutManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = e.x
            MotionEvent.ACTION_MOVE -> manager.drag(e.x - downX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> manager.release(e.x - downX)
        }
        return true
    }
}
