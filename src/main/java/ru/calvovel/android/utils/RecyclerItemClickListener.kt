/*
 * Reports taps and long presses on RecyclerView rows by feeding intercepted touch events to a
 * GestureDetector and finding the child view under each event. Taps are reported from
 * onInterceptTouchEvent, and long presses from the detector callback. Events are never claimed.
 */
package ru.calvovel.android.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClickListener(
    context: Context,
    recyclerView: RecyclerView,
    private val itemClickListener: OnItemClickListener?,
) : RecyclerView.OnItemTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning true makes the detector's onTouchEvent return true on a tap's up event,
            // which triggers onItemClick.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            if (childView != null && itemClickListener != null) {
                // The position is RecyclerView.NO_POSITION when the view has no adapter position.
                itemClickListener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView))
            }
        }
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
            itemClickListener.onItemClick(childView, view.getChildAdapterPosition(childView))
        }
        // False keeps scrolling and child views working.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }
}
