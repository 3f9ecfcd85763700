/*
 * Static helper that builds a platform BackEvent from touch position, progress, swipe edge and a
 * frame time in milliseconds.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventWithFrameTimeFactory {
    public static BackEvent create(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
    }
}
