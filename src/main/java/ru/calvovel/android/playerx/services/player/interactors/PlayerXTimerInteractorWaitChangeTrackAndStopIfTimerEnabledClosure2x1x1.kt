package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.ContentPosition

/** Stops the timer on a media item change when it is set to run until the end of the chapter. */
internal class PlayerXTimerInteractorWaitChangeTrackAndStopIfTimerEnabledClosure2x1x1(private val interactor: PlayerXTimerInteractor) :
    FlowCollector<ContentPosition> {

    /**
     * Rereads the timer data on every emitted position, so a mode switched off after subscription
     * does not stop playback.
     */
    override suspend fun emit(value: ContentPosition) {
        interactor.logger.d("player_x", "New media item: $value")
        val timerData = interactor.getTimerDataUseCase()
        interactor.logger.d("player_x", "Timer data $timerData")
        if (timerData.timerUntilEndChapter)
            interactor.stopTimer()
    }
}
