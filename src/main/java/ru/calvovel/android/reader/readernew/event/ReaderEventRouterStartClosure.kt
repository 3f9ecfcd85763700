package ru.calvovel.android.reader.readernew.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the reader bridge events to the router while the owner is at least started.
 */
internal class ReaderEventRouterStartClosure(
    private val owner: LifecycleOwner,
    private val router: ReaderEventRouter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the owner drops below STARTED and restarts on return, so events
        // are not handled while stopped.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            router.viewModel.events.collect(router::handleBridgeEvent)
        }
    }
}
