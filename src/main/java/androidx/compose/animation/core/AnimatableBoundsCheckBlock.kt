package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class AnimatableBoundsCheckBlock<T, V : AnimationVector>(
    val animatable: Animatable<T, V>,
    val animationState: AnimationState<T, V>,
    val onUpdate: ((Animatable<T, V>) -> Unit)?,
    val finishedFlag: Ref.BooleanRef
) : (AnimationScope<T, V>) -> Unit {

    override fun invoke(it: AnimationScope<T, V>) {
        it.updateState(animatable.internalState)
        val clipSpec = animatable.clampToBoundsOf(it.value)
        // When the value comes back unchanged, only onUpdate runs, the animation continues and
        // finishedFlag is left untouched.
        if (clipSpec == it.value) {
            onUpdate?.invoke(animatable)
            return
        }
        // The value was adjusted: store it, stop the animation and flag it as finished.
        animatable.internalState.value = clipSpec
        animationState.value = clipSpec
        onUpdate?.invoke(animatable)
        it.cancelAnimation()
        finishedFlag.element = true
    }
}

/** The value clamped to the animatable's bounds (Animatable's private clampToBounds). */
@Suppress("UNCHECKED_CAST")
private fun <T, V : AnimationVector> Animatable<T, V>.clampToBoundsOf(value: T): T =
    Animatable::class.java.getDeclaredMethod("clampToBounds", Any::class.java)
        .apply { isAccessible = true }
        .invoke(this, value) as T
