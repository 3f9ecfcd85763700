/*
 * Suspend function that collects the holder's playing state flow into a PlayingStateCollector,
 * suspending until the flow completes or is cancelled.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.CoroutineScope

class GlobalListenersHolderImplSubscribeOnPlayerEventsClosure2(
    private val impl: GlobalListenersHolderImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.subscribeOnPlayingStateChangeUseCase()
            .collect(PlayingStateCollector(impl))
    }
}
