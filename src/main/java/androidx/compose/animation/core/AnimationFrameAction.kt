/*
 * Advances an animation by one frame on a shared scope, then runs a per-frame callback.
 * AnimationFrameAction is the frame callback: it reads the current scope from an atomic reference
 * and forwards its fields to doAnimationFrameWithScale, which computes the play time, updates the
 * value, velocity and finish status, copies them into the state and then runs the block.
 */
package androidx.compose.animation.core

import java.util.concurrent.atomic.AtomicReference

class AnimationFrameAction<T, V : AnimationVector>(
    val scopeRef: AtomicReference<AnimationScope<T, V>?>,
    val initialValue: Float,
    val animation: Animation<T, V>,
    val animationState: AnimationState<T, V>,
    val onFrame: AnimationScope<T, V>.() -> Unit,
) : Function1<Long, Unit> {
    /**
     * The scope must be set before the first frame, because a null reference throws at the !!
     * assertion. initialValue is passed through as the duration scale.
     */
    override fun invoke(p0: Long) = scopeRef.get()!!.doAnimationFrameWithScale(
            p0, initialValue,
            animation, animationState, onFrame,
    )
}

/** One animation frame at the given duration scale (0 jumps to the end), then [block] runs. */
private fun <T, V : AnimationVector> AnimationScope<T, V>.doAnimationFrameWithScale(
    frameTimeNanos: Long,
    durationScale: Float,
    anim: Animation<T, V>,
    state: AnimationState<T, V>,
    block: AnimationScope<T, V>.() -> Unit
) {
    // Example: with a start of 1_000_000 ns, a frame time of 3_000_000 ns and a scale of 2, the
    // play time is 1_000_000 ns. A scale of 0 jumps straight to the animation's duration, so the
    // animation finishes on this frame.
    val playTimeNanos =
        if (durationScale == 0f) anim.durationNanos
        else ((frameTimeNanos - startTimeNanos) / durationScale).toLong()
    lastFrameTimeNanos = frameTimeNanos
    value = anim.getValueFromNanos(playTimeNanos)
    velocityVector = anim.getVelocityVectorFromNanos(playTimeNanos)
    if (anim.isFinishedFromNanos(playTimeNanos)) {
        finishedTimeNanos = lastFrameTimeNanos
        isRunning = false
    }
    updateState(state)
    block()
}
