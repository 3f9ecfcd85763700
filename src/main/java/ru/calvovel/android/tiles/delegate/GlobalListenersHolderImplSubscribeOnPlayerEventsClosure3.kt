/*
 * Suspend function that collects the holder's content position flow, requested with
 * PLAYER_POSITION_UPDATE_PERIOD, into a PositionProgressCollector until it ends.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.CoroutineScope

class GlobalListenersHolderImplSubscribeOnPlayerEventsClosure3(
    private val impl: GlobalListenersHolderImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.contentPositionFlow(PLAYER_POSITION_UPDATE_PERIOD)
            .collect(PositionProgressCollector(impl))
    }
}
