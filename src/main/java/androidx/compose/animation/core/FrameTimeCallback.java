/*
 * Frame callback that passes each Long frame time to the transition's onFrame, together with the
 * duration scale fixed at construction.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameTimeCallback implements Function1 {
    public final Transition transition;
    public final float durationScale;

    public FrameTimeCallback(Transition transition, float durationScale) {
        this.transition = transition;
        this.durationScale = durationScale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object frameTime) {
        long longValue = ((Long) frameTime).longValue();
        Transition transition = this.transition;
        // Frames are dropped while the transition is seeking, so the clock cannot move it during a
        // seek.
        if (!transition.isSeeking()) {
            transition.onFrame$animation_core(longValue, this.durationScale);
        }
        return Unit.INSTANCE;
    }
}
