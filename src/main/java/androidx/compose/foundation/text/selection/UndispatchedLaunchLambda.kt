/*
 * Wraps a suspend block as a plain no-argument callback that launches it in the captured scope on
 * each call.
 */
package androidx.compose.foundation.text.selection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class UndispatchedLaunchLambda(
    @JvmField val scope: CoroutineScope,
    @JvmField val block: suspend () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        // UNDISPATCHED runs the block on the calling thread up to its first suspension before
        // invoke returns, instead of waiting for the scope's dispatcher.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
    }
}
