/*
 * Packs one of two callbacks into a single function type, and the constructor used decides the
 * tag. Tag 0 is a per-frame fling step. It scrolls by how much the animated value changed since
 * the previous frame, records the value and velocity in shared atomic references, and counts
 * frames on the fling behavior. Tag 1 compares a swipeable state's current value with the captured
 * one, reports any difference through the callback, and returns an empty disposal result.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

internal class FlingOrSwipeLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; the two constructors set only 0 or 1.
     */
    @JvmField val tag: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(
        lastValue: AtomicReference<Float?>,
        scrollScope: ScrollScope,
        velocity: AtomicReference<Float?>,
        defaultFlingBehavior: DefaultFlingBehavior,
    ) {
        tag = 0
        first = lastValue
        third = scrollScope
        second = velocity
        fourth = defaultFlingBehavior
    }

    constructor(
        value: Any?,
        swipeableState: SwipeableState<*>,
        onValueChange: (Any?) -> Any?,
        forceAnimationCheck: MutableState<Boolean>
    ) {
        tag = 1
        first = value
        second = swipeableState
        third = onValueChange
        fourth = forceAnimationCheck
    }

    override fun invoke(
        argument: Any?
    ): Any? {
        if (tag == 0) {
            val lastValue = first as AtomicReference<Float?>
            val scrollScope = third as ScrollScope
            val velocity = second as AtomicReference<Float?>
            val defaultFlingBehavior = fourth as DefaultFlingBehavior
            val animationScope = argument as AnimationScope<*, *>
            // lastValue must already hold the starting value; for example, a previous 10 and a
            // current 25 give a delta of 15.
            val delta = (animationScope.value as Number).toFloat() - lastValue.get()!!
            val consumed = scrollScope.scrollBy(delta)
            lastValue.set((animationScope.value as Number).toFloat())
            velocity.set((animationScope.velocity as Number).toFloat())
            // Stop the fling once the scroll no longer consumes the delta
            if (abs(delta - consumed) > 0.5f) {
                // For example, consuming 14 of a 15 delta leaves 1, which is more than 0.5 and
                // cancels the fling.
                animationScope.cancelAnimation()
            }
            defaultFlingBehavior.lastAnimationCycleCount = defaultFlingBehavior.lastAnimationCycleCount + 1
            return Unit
        }
        val swipeableState = second as SwipeableState<*>
        val onValueChange = third as (Any?) -> Any?
        val forceAnimationCheck = fourth as MutableState<Boolean>
        val currentValue = swipeableState.currentValue
        if (first != currentValue) {
            onValueChange.invoke(swipeableState.currentValue)
            // The flag is toggled rather than set, so every mismatch changes the state's value.
            forceAnimationCheck.value = !forceAnimationCheck.value
        }
        return SwipeableRememberSwipeableStateForLambdaInlinedOnDisposeClosure3x0x1()
    }
}

/** The library's empty onDispose of rememberSwipeableStateFor's DisposableEffect (nothing to release). */
private class SwipeableRememberSwipeableStateForLambdaInlinedOnDisposeClosure3x0x1 : DisposableEffectResult {
    override fun dispose() {}
}
