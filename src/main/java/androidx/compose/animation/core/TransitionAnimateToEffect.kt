package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class TransitionAnimateToEffect(
    @JvmField val a: CoroutineScope,
    @JvmField val b: Transition<*>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * UNDISPATCHED starts the animation in the calling frame before the effect returns, rather
     * than waiting for the next dispatch.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        a.launch(start = CoroutineStart.UNDISPATCHED, block = TransitionAnimateToClosure1x1x1(b))
        return TransitionAnimateToLambdaInlinedOnDisposeClosure2x0x1()
    }
}
