/*
 * Tracks slow frames: once registered, a frame callback re-posts itself every frame, measures the
 * gap between consecutive vsync timestamps and folds gaps over 16 ms into a count, a running total
 * and a maximum. renderStatistics snapshots these values at any time, and unregister() clears
 * them.
 */
package ru.calvovel.android.analytics.frame.engine

import android.view.Choreographer

internal class FrameRenderCallback {
    private companion object {
        const val NANOS_PER_MILLI = 1000000L
        const val FRAME_TIME = 16L
    }

    /**
     * Zero means there is no baseline yet, so the first frame after registering only stores its
     * timestamp.
     */
    private var lastFrameTimeNanos: Long = 0

    // Counts frames that took longer than FRAME_TIME ms and re-posts itself for the next frame
    private val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        if (lastFrameTimeNanos > 0) {
            // Integer division truncates, so a gap of 33,400,000 ns is 33 ms and counts as slow,
            // while 16,900,000 ns is 16 ms and does not.
            val renderInterval = (frameTimeNanos - lastFrameTimeNanos) / NANOS_PER_MILLI
            if (renderInterval > FRAME_TIME) {
                frameCount++
                totalRenderTime += renderInterval
                if (maxRenderTime < renderInterval) {
                    maxRenderTime = renderInterval
                }
            }
        }
        lastFrameTimeNanos = frameTimeNanos
        register()
    }

    private var frameCount: Long = 0
    private var totalRenderTime: Long = 0
    private var maxRenderTime: Long = 0

    val renderStatistics: FrameRenderStatistics
        get() {
            // With no slow frames this is 0 rather than a division by zero. Slow gaps of 33 and 50
            // give 83 / 2 = 41.
            val averageFrameTime = if (frameCount != 0L) totalRenderTime / frameCount else 0
            return FrameRenderStatistics(frameCount, averageFrameTime, maxRenderTime)
        }

    fun register() {
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun unregister() {
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        // All counters are reset here, so nothing carries over into the next registration.
        lastFrameTimeNanos = 0
        frameCount = 0
        totalRenderTime = 0
        maxRenderTime = 0
    }
}
