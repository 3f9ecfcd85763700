/*
 * Finishes an UpdatableAnimationState in one step. It ignores the frame time it is given, sets the
 * value to zero and passes the amount that was left to callback.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationResetHandler implements Function1 {
    public final UpdatableAnimationState animationState;
    public final Function1 callback;

    public AnimationResetHandler(UpdatableAnimationState updatableAnimationState, Function1 function1) {
        this.animationState = updatableAnimationState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        UpdatableAnimationState updatableAnimationState = this.animationState;
        // The value is read before it is zeroed so the callback gets the whole remainder: a value
        // of 3.5 passes 3.5 and leaves 0.
        float remaining = updatableAnimationState.value;
        updatableAnimationState.value = 0.0f;
        this.callback.invoke(Float.valueOf(remaining));
        return Unit.INSTANCE;
    }
}
