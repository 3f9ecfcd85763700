/*
 * Pushes new initial and target values into an infinite transition's animation state, but only
 * when either one differs from what the state already holds; the spec is passed along with them.
 */
package androidx.compose.animation.core

class TransitionValueUpdater<T, V : AnimationVector>(val initialValue: T, val transitionState: InfiniteTransition.TransitionAnimationState<T, V>, val targetValue: T, val animationSpec: InfiniteRepeatableSpec<T>) : Function0<Unit> {
    override fun invoke() {
        val transitionState = transitionState
        // A change to animationSpec alone does not trigger an update, because only the two values
        // are compared.
        if (initialValue == transitionState.initialValue && targetValue == transitionState.targetValue) {
            return
        }
        transitionState.updateValues(initialValue, targetValue, animationSpec)
    }
}
