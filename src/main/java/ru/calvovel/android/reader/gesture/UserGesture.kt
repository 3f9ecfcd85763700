/*
 * Gesture callbacks that a reader mode handles; only single tap is required, scroll defaults to
 * unhandled and the others do nothing.
 */
package ru.calvovel.android.reader.gesture

import android.view.MotionEvent

interface UserGesture {
    fun onSingleTap(eventX: Float, eventY: Float): Boolean
    fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent): Boolean {
        return false
    }

    fun onLongPressTap(eventX: Float, eventY: Float) {}
    fun onUp() {}
}
