/*
 * Touch interceptor for a horizontally swiping RecyclerView nested inside a ViewPager2. Pager
 * swiping stays off from finger down to up or cancel. The recycler's direct parent is asked to
 * stop intercepting once the gesture is clearly horizontal. It only watches events and never
 * consumes them.
 */
package ru.calvovel.android.quotes.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class TinderQuotesItemTouchListenerNew : RecyclerView.OnItemTouchListener {

    var mLastX: Float? = null
    var mLastY: Float? = null

    companion object {
        /**
         * Walks up the parents recursively until a ViewPager2 is found; if none exists, the cast
         * of a non-View parent throws.
         */
        fun findViewPager(view: View): ViewPager2 {
            val parent = view.parent
            if (parent is ViewPager2) {
                return parent
            }
            return findViewPager(parent as View)
        }
    }

    /**
     * Runs for every event, so the ancestor search repeats on each call.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        val action = event.action
        val containerView = rv.parent
        val containerViewV2 = findViewPager(rv)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                containerView.requestDisallowInterceptTouchEvent(false)
                containerViewV2.isUserInputEnabled = false
                mLastX = event.x
                mLastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A MOVE with no earlier DOWN measures from 0.
                val dx: Float = event.x - (mLastX ?: 0f)
                val dy: Float = event.y - (mLastY ?: 0f)
                // Horizontal dominance check, e.g. dx 15 and dy 4 passes, while dx 15 and dy 20
                // does not.
                if (Math.abs(dx) > 10 && Math.abs(dx) > Math.abs(dy)) {
                    containerView.requestDisallowInterceptTouchEvent(true)
                }
                mLastX = event.x
                mLastY = event.y
            }
            // Restores pager swiping and parent interception so the next gesture starts clean.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                containerViewV2.isUserInputEnabled = true
                containerView.requestDisallowInterceptTouchEvent(false)
            }
        }
        // False leaves the event to the RecyclerView's normal handling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
