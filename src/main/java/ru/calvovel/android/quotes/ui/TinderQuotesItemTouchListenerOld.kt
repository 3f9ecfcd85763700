/*
 * Earlier form of the same swipe guard, but it reaches the pager through a fixed chain of six
 * parents and toggles it with setSwipeEnabled. Pager swiping is disabled on DOWN and re-enabled on
 * UP or CANCEL. Once movement turns clearly horizontal, the recycler's parent is told not to
 * intercept.
 */
package ru.calvovel.android.quotes.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.views.ViewPagerSwipeEnable

class TinderQuotesItemTouchListenerOld : RecyclerView.OnItemTouchListener {

    var mLastX: Float? = null
    var mLastY: Float? = null

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        val action = event.action
        val containerView = rv.parent
        // The cast throws unless the view nesting is exactly six levels to a ViewPagerSwipeEnable.
        val containerViewV2 = rv.parent.parent.parent.parent.parent.parent as ViewPagerSwipeEnable

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                containerView.requestDisallowInterceptTouchEvent(false)
                containerViewV2.setSwipeEnabled(false)
                mLastX = event.x
                mLastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx: Float = event.x - (mLastX ?: 0f)
                val dy: Float = event.y - (mLastY ?: 0f)
                // Needs over 10 pixels of horizontal travel since the last event, and more
                // horizontal than vertical travel.
                if (Math.abs(dx) > 10 && Math.abs(dx) > Math.abs(dy)) {
                    containerView.requestDisallowInterceptTouchEvent(true)
                }
                mLastX = event.x
                mLastY = event.y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                containerViewV2.setSwipeEnabled(true)
                containerView.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Observes only: the RecyclerView still receives every event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
        //not implement
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //not implement
    }
}
