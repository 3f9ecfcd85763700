/*
 * Runs one of two jobs, chosen by the kind given at construction. With kind 0 the target is an
 * AnimationHandler, and a single run dispatches a frame to its registered callbacks, honours
 * delayed start times and compacts the callback list when it was marked dirty. It then posts the
 * handler's runnable again while callbacks remain, so frames keep coming until the list empties.
 * Any other kind passes the target to MaterialButton.a.
 */
package ui.animation.compat;

import android.os.Build;
import android.os.SystemClock;

import androidx.collection.SimpleArrayMap;
import androidx.dynamicanimation.animation.AnimationHandler;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class AnimationFrameRunnable implements Runnable {
    /**
     * Selects the branch in run. Only 0 has its own case; every other value takes the default
     * branch.
     */
    public final int kind;
    /**
     * Cast in run to AnimationHandler for kind 0 and to MaterialButton otherwise, so a mismatched
     * target throws ClassCastException.
     */
    public final Object target;

    public AnimationFrameRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Dispatches one frame to every callback whose start delay has passed
                    AnimationHandler handler = ((AnimationHandler) this.target).mCallbackDispatcher.this$0;
                    // Frame time handed to each callback. It is read separately from currentTime,
                    // so the two values may differ by the time between the two calls.
                    long frameTime = SystemClock.uptimeMillis();
                    ArrayList<AnimationHandler.AnimationFrameCallback> callbacks = handler.mAnimationCallbacks;
                    long currentTime = SystemClock.uptimeMillis();
                    // The size is re-read on each pass, so callbacks appended during dispatch are
                    // also reached in this same frame.
                    for (int i = 0; i < callbacks.size(); i++) {
                        AnimationHandler.AnimationFrameCallback callback = callbacks.get(i);
                        if (callback != null) {
                            SimpleArrayMap<AnimationHandler.AnimationFrameCallback, Long> delayedStartTimes = handler.mDelayedCallbackStartTime;
                            Long startTime = delayedStartTimes.get(callback);
                            if (startTime != null) {
                                // A start time equal to now still waits. With a start of 1000 and
                                // now at 1000 the callback is skipped; at 1001 its entry is
                                // removed and it runs.
                                if (startTime >= currentTime) {
                                    continue;
                                }
                                delayedStartTimes.remove(callback);
                            }
                            callback.doAnimationFrame(frameTime);
                        }
                    }
                    // Drops callbacks that were removed during dispatch
                    if (handler.mListDirty) {
                        // Walks backward so each removal does not shift the indices still to be
                        // checked.
                        for (int i = callbacks.size() - 1; i >= 0; i--) {
                            if (callbacks.get(i) == null) {
                                callbacks.remove(i);
                            }
                        }
                        // The duration scale listener API exists only from API level 33, hence the
                        // version check before unregistering once no callbacks remain.
                        if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                            handler.mDurationScaleChangeListener.unregister();
                        }
                        handler.mListDirty = false;
                    }
                    if (callbacks.size() > 0) {
                        // The next frame is requested only while callbacks remain; with an empty
                        // list nothing is scheduled.
                        handler.mScheduler.postFrameCallback(handler.mRunnable);
                    }
                    return;
                }
            default:
                MaterialButton.a((MaterialButton) this.target);
                return;
        }
    }
}
