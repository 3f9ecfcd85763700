/*
 * For each non-null hub id, runs the server position check, logs it, and restarts art file updates
 * for the interactor's current book.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerXObjectInteractorStartWatchChangePlayingInNewBookClosure3(
    private val interactor: PlayerXObjectInteractor
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Null ids stop here, before any step.
        if (value == null) return
        interactor.checkLastPositionWithServerScenario.invoke(value)
        interactor.logger.d("player_x", "New book in player: $value")
        interactor.logger.d(interactor.bookPlayerX.toString())
        interactor.bookPlayerX?.book?.let(interactor::restartArtFilesUpdate)
    }
}
