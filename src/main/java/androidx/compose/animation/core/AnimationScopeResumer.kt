/*
 * Advances an already started animation by one frame: each call reads the scope shared through
 * scopeRef and runs a frame on it, scaled by playTimeScale.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Runs a frame on the [AnimationScope] already stored in [scopeRef].
 */
class AnimationScopeResumer(
    @JvmField val scopeRef: Ref.ObjectRef<AnimationScope<Any?, AnimationVector>?>,
    @JvmField val playTimeScale: Float,
    @JvmField val animation: Animation<Any?, AnimationVector>,
    @JvmField val animationState: AnimationState<Any?, AnimationVector>,
    @JvmField val onFrame: (AnimationScope<Any?, AnimationVector>) -> Unit
) : (Long) -> Unit {
    override fun invoke(startTimeNanos: Long) {
        // The reference must already hold a scope, as AnimationScopeStarter sets it; otherwise the
        // non-null assertion throws NullPointerException.
        val animationScope = scopeRef.element!!
        animationScope.doAnimationFrameWithScale(
            startTimeNanos,
            playTimeScale,
            animation,
            animationState,
            onFrame
        )
    }
}
