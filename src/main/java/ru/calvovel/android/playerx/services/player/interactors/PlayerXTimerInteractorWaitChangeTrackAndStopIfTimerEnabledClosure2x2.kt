/*
 * Every 1000 ms reads the player's content position and hands the seconds left to the interactor's
 * setTimeInSecUntilEndUseCase, suspending as long as the flow emits.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.player.shared.playerx.watchContentPosition

internal class PlayerXTimerInteractorWaitChangeTrackAndStopIfTimerEnabledClosure2x2(
    private val interactor: PlayerXTimerInteractor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.player.watchContentPosition(1000L)
            .collect { noteOnPlayerPosition ->
                if (noteOnPlayerPosition.durationInMillis > 0) {
                    val timeInSecUntilEnd = noteOnPlayerPosition.timeLeftInSec
                    if (timeInSecUntilEnd > 0) {
                        interactor.setTimeInSecUntilEndUseCase(timeInSecUntilEnd)
                    }
                }
            }
    }
}
