/*
 * Captures the arguments of one TransitionKt.a call so that Compose can re-run that call later
 * with only a composer. The captured arguments are the transition, the animation state, the
 * initial and target values, the finite spec and the changed flags. Each invoke forwards the same
 * captured values, with the flags recomputed on each call.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransitionContentLambda implements Function2 {
    public final Transition transition;
    public final Transition.TransitionAnimationState animationState;
    public final Object initialValue;
    public final Object targetValue;
    public final FiniteAnimationSpec animationSpec;
    public final int changedFlags;

    public TransitionContentLambda(Transition transition, Transition.TransitionAnimationState transitionAnimationState, Object initialValue, Object targetValue, FiniteAnimationSpec finiteAnimationSpec, int changedFlags) {
        this.transition = transition;
        this.animationState = transitionAnimationState;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.animationSpec = finiteAnimationSpec;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = TransitionKt.AnimationDebugDurationScale;
        // The lowest bit is forced on before updateChangedFlags, as in the other composable
        // lambdas here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TransitionKt.a(this.transition, this.animationState, this.initialValue, this.targetValue, this.animationSpec, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
