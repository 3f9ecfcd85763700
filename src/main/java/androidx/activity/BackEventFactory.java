/*
 * Static helper that builds a platform BackEvent from touch position, progress and swipe edge.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventFactory {
    public static BackEvent create(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
