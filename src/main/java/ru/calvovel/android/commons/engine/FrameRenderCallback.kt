/*
 * Counts slow frames by using Choreographer to measure the gap between frames. register posts a
 * callback. Each doFrame compares the frame's timestamp with the previous one, records any gap
 * over 32 ms as a bad frame (adding to the total and tracking the maximum), and posts itself
 * again. renderStatistics turns these counters into a summary, and unregister stops the loop and
 * clears them. Choreographer.getInstance() belongs to the calling looper thread, so register and
 * unregister must run on the same looper thread for the removal to reach the posted callback.
 */
package ru.calvovel.android.commons.engine

import android.view.Choreographer
import java.util.concurrent.TimeUnit

class FrameRenderCallback {

    private var lastFrameTimeNanos: Long = 0
    private var badFramesCount: Long = 0
    private var totalRenderTime: Long = 0
    private var maxRenderTime: Long = 0

    val renderStatistics: FrameRenderStatistics
        get() {
            // The average covers bad frames only: two gaps of 40 and 60 ms give 100 / 2 = 50. With
            // no bad frames it returns 0 instead of dividing by zero.
            val averageRenderTime = if (badFramesCount != 0L) totalRenderTime / badFramesCount else 0L
            return FrameRenderStatistics(badFramesCount, averageRenderTime, maxRenderTime)
        }

    /**
     * A single adapter instance is created once, so removeFrameCallback receives the same object
     * that register and doFrame posted.
     */
    private val frameCallback = FrameCallbackAdapter(this)

    fun register() {
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    /**
     * Resets all counters and the last timestamp, so nothing carries over into the next
     * registration.
     */
    fun unregister() {
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        lastFrameTimeNanos = 0
        badFramesCount = 0
        totalRenderTime = 0
        maxRenderTime = 0
    }

    private fun doFrame(frameTimeNanos: Long) {
        val lastFrame = lastFrameTimeNanos
        // A zero timestamp means no frame has been seen since creation or the last unregister, so
        // the first frame only stores its time and is never counted.
        if (lastFrame != 0L) {
            val delta = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos - lastFrame)
            // The gap is cut to whole milliseconds before this test. A 32.9 ms gap becomes 32 and
            // is not counted, while a 48 ms gap counts as a bad frame of 48.
            if (delta > 32) {
                badFramesCount++
                totalRenderTime += delta
                if (delta > maxRenderTime) {
                    maxRenderTime = delta
                }
            }
        }
        lastFrameTimeNanos = frameTimeNanos
        // Keep receiving frames until unregistered.
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private class FrameCallbackAdapter(
        private val owner: FrameRenderCallback
    ) : Choreographer.FrameCallback {
        /**
         * Forwards to the owner's private doFrame so that method stays hidden behind the public
         * API.
         */
        override fun doFrame(frameTimeNanos: Long) = owner.doFrame(frameTimeNanos)
    }
}
