/*
 * Frame callback that resumes a suspended coroutine with the frame time in nanoseconds, boxed as a
 * Long, undispatched on the main dispatcher so the resumed code can run inside doFrame instead of
 * being posted again.
 */
package app.coroutines;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FrameResumer implements Choreographer.FrameCallback {

    public final CancellableContinuation continuation;

    public FrameResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        Long frameTime = Long.valueOf(frameTimeNanos);
        this.continuation.resumeUndispatched(dispatcher, frameTime);
    }
}
