/*
 * Turns a Runnable into a Choreographer frame callback so it can be posted for a display frame.
 */
package ui.animation.compat;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable function;

    public FrameCallbackAdapter(Runnable runnable) {
        this.function = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // frameTimeNanos is dropped, so the runnable must read its own clock.
        this.function.run();
    }
}
