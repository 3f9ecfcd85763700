/*
 * Collects the playing-state flow and hands each state to a PlayerStateCollector. It suspends
 * until the flow completes or the calling coroutine is cancelled.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.CoroutineScope

internal class MainActivitySubscribeOnPlayerEventClosure(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.subscribeOnPlayingStateChangeUseCase(null).collect(PlayerStateCollector(activity))
    }
}
