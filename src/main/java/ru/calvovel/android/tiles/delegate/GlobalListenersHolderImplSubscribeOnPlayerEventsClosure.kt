/*
 * Suspend function that collects the holder's chapter change flow into a ChapterChangeCollector,
 * suspending until the flow completes or the coroutine is cancelled.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.CoroutineScope

class GlobalListenersHolderImplSubscribeOnPlayerEventsClosure(
    private val impl: GlobalListenersHolderImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.subscribeOnChapterChangeInPlayerUseCase()
            .collect(ChapterChangeCollector(impl))
    }
}
