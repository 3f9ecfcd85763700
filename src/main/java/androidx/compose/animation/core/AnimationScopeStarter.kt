package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Creates an [AnimationScope] at the frame time it is invoked with, runs that first frame on it
 * and stores the scope in [scopeRef].
 */
class AnimationScopeStarter(
    @JvmField val scopeRef: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>,
    @JvmField val initialValue: Any?,
    @JvmField val animation: Animation<Any?, AnimationVector>,
    @JvmField val velocity: AnimationVector,
    @JvmField val animationState: AnimationState<Any?, AnimationVector>,
    @JvmField val playTimeScale: Float,
    @JvmField val onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit
) : (Long) -> Unit {
    override fun invoke(startTimeNanos: Long) {
        // The same frame time serves as the scope's start time and last frame time, and is passed
        // on as the first frame's time.
        val timeMillis = startTimeNanos
        val startTime = timeMillis
        val animationScope = AnimationScope(
            initialValue, animation.typeConverter, velocity, startTime,
            animation.targetValue, startTime, true,
            StateUpdateLambda(animationState, 0)
        )

        animationScope.doAnimationFrameWithScale(
            timeMillis,
            playTimeScale,
            animation,
            animationState,
            onFrame
        )

        // Stored only after the first frame has run, so any reader of scopeRef gets a scope that
        // has already done one frame.
        this.scopeRef.element = animationScope
    }
}
