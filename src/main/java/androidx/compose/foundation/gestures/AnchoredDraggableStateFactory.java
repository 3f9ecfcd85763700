package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Factory that builds an anchored-draggable state for a given initial value from stored
 * thresholds, animation specs and a change-confirmation callback.
 */
public final class AnchoredDraggableStateFactory implements Function1 {
    public final Function1 a;
    public final Function0 b;
    public final AnimationSpec c;
    public final DecayAnimationSpec d;
    public final Function1 e;

    /**
     * Parameter order differs from field order; the fields are passed on in the order the state
     * factory expects.
     */
    public AnchoredDraggableStateFactory(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, Function1 positionalThreshold, Function0 velocityThreshold, Function1 confirmValueChange) {
        this.a = positionalThreshold;
        this.b = velocityThreshold;
        this.c = animationSpec;
        this.d = decayAnimationSpec;
        this.e = confirmValueChange;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call creates a new state; the stored settings are shared between every state built.
        return AnchoredDraggableKt.AnchoredDraggableState(obj, this.a, this.b, this.c, this.d, this.e);
    }
}
