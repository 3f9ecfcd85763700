/*
 * Item touch listener that decides whether the banner's parent may intercept a gesture, so
 * horizontal swipes stay with the carousel and vertical ones go to the parent. It only observes
 * events: it stores the last pointer position between moves and returns false, so the RecyclerView
 * handles touches as usual.
 */
package ru.calvovel.android.banner.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import ru.calvovel.android.banner.BannersView
import kotlin.math.abs

class BannerTouchListener(private val bannerView: BannersView) : OnItemTouchListener {
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Claims the gesture on touch-down; a following move re-claims it when it is
                // mostly horizontal and hands it back to the parent when it is mostly vertical.
                bannerView.parent.requestDisallowInterceptTouchEvent(true)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                // Deltas are measured from the previous event. For example, dx 3 and dy 1 keep the
                // gesture, dx 1 and dy 2 release it, and equal deltas change nothing.
                if (abs(dx) > 1 && abs(dx) > abs(dy)) {
                    bannerView.parent.requestDisallowInterceptTouchEvent(true)
                } else if (abs(dy) > abs(dx)) {
                    bannerView.parent.requestDisallowInterceptTouchEvent(false)
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                bannerView.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
