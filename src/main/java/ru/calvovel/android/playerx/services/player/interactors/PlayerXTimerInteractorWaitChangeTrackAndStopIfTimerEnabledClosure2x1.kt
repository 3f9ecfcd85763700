/*
 * Collects the player's distinct media item id changes, skips the first one and passes every later
 * change to the 2x1x1 collector built on the same interactor; the call suspends as long as the
 * flow keeps emitting.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import ru.calvovel.android.player.shared.playerx.watchChangeMediaItemIdWithDistinct

internal class PlayerXTimerInteractorWaitChangeTrackAndStopIfTimerEnabledClosure2x1(
    private val interactor: PlayerXTimerInteractor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first emission is the current item, only later changes matter
        interactor.player
            .watchChangeMediaItemIdWithDistinct()
            .drop(1)
            .collect(
                PlayerXTimerInteractorWaitChangeTrackAndStopIfTimerEnabledClosure2x1x1(interactor)
            )
    }
}
