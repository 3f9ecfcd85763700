/*
 * Choreographer frame callback that records frame timing on a shared FrameRenderCallback, counting
 * frames over 17 ms as bad, tracking their total and the largest gap, then calling register() on
 * it.
 */
package app.rendering;

import android.view.Choreographer;

import ru.calvovel.android.commons.engine.FrameRenderCallback;

public final class FrameTimingCallback implements Choreographer.FrameCallback {
    public final FrameRenderCallback renderCallback;

    public FrameTimingCallback(FrameRenderCallback callback) {
        this.renderCallback = callback;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // From here on every time is in milliseconds, including the value stored in
        // lastFrameTimeNanos.
        long frameTimeMs = frameTimeNanos / 1000000;
        FrameRenderCallback callback = this.renderCallback;
        long lastFrameTime = callback.lastFrameTimeNanos;
        // Zero means no frame seen yet, so the first frame only records its time.
        if (lastFrameTime == 0) {
            callback.lastFrameTimeNanos = frameTimeMs;
        } else {
            // E.g. 1000 then 1020 ms gives a 20 ms gap: counted as bad, added to the total, and it
            // may raise the max.
            long frameDuration = frameTimeMs - lastFrameTime;
            // Frames taking longer than ~17 ms miss the 60 fps budget
            if (frameDuration > 17) {
                callback.badFramesCount++;
                callback.totalRenderTime += frameDuration;
            }
            callback.maxRenderTime = Math.max(callback.maxRenderTime, frameDuration);
            callback.lastFrameTimeNanos = frameTimeMs;
        }
        callback.register();
    }
}
