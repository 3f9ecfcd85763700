/*
 * Advances an UpdatableAnimationState by one frame each time it is invoked with a frame time. The
 * time since the previous frame, divided by durationScale, becomes a play time for the state's
 * vectorized spec. The spec restarts from the current value and velocity and aims at ZeroVector.
 * The sampled value and velocity are written back into the shared state, and onValueChange
 * receives the distance covered in this frame. Calls must arrive in frame order, because each call
 * stores its time as the base for the next.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorizedAnimationSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.mathconst.FloatMath;

public final class AnimationFrameHandler implements Function1 {
    public final UpdatableAnimationState animationState;
    public final float durationScale;
    public final Function1 onValueChange;

    public AnimationFrameHandler(UpdatableAnimationState updatableAnimationState, float durationScale, Function1 function1) {
        this.animationState = updatableAnimationState;
        this.durationScale = durationScale;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        UpdatableAnimationState updatableAnimationState = this.animationState;
        // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame takes its own
        // time as the base and gets zero elapsed time.
        if (updatableAnimationState.lastFrameTime == Long.MIN_VALUE) {
            updatableAnimationState.lastFrameTime = longValue;
        }
        // The spec restarts from the current value on every frame, so only the gap since the last
        // frame counts: frames at 1,000,000 and 17,000,000 with durationScale 2 give a play time
        // of 8,000,000 ns.
        AnimationVector1D animationVector1D = new AnimationVector1D(updatableAnimationState.value);
        // With no scale the whole animation duration is used as the play time.
        long roundToLong = this.durationScale == 0.0f ? updatableAnimationState.vectorizedSpec.getDurationNanos(new AnimationVector1D(updatableAnimationState.value), UpdatableAnimationState.ZeroVector, updatableAnimationState.lastVelocity) : FloatMath.roundToLong(((float) (longValue - updatableAnimationState.lastFrameTime)) / this.durationScale);
        VectorizedAnimationSpec<AnimationVector1D> vectorizedSpec = updatableAnimationState.vectorizedSpec;
        float value = ((AnimationVector1D) vectorizedSpec.getValueFromNanos(roundToLong, animationVector1D, UpdatableAnimationState.ZeroVector, updatableAnimationState.lastVelocity)).getValue();
        updatableAnimationState.lastVelocity = (AnimationVector1D) updatableAnimationState.vectorizedSpec.getVelocityFromNanos(roundToLong, animationVector1D, UpdatableAnimationState.ZeroVector, updatableAnimationState.lastVelocity);
        // This is stored only after sampling, so the next frame measures its gap from this frame
        // and not from an earlier one.
        updatableAnimationState.lastFrameTime = longValue;
        float previousValue = updatableAnimationState.value;
        updatableAnimationState.value = value;
        // The callback gets the previous value minus the new one: going from 10 to 6 passes 4,
        // which is the part of the remaining distance used up in this frame.
        this.onValueChange.invoke(Float.valueOf(previousValue - value));
        return Unit.INSTANCE;
    }
}
