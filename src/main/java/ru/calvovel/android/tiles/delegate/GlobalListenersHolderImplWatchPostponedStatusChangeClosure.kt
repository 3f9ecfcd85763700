/*
 * Suspend function that collects the holder's postponed status updates into a
 * PostponedStatusCollector, suspending until the flow completes or is cancelled.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.CoroutineScope

class GlobalListenersHolderImplWatchPostponedStatusChangeClosure(
    private val impl: GlobalListenersHolderImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.postponedStatusUpdates()
            .collect(PostponedStatusCollector(impl))
    }
}
