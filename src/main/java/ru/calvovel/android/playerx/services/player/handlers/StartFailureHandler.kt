/*
 * Runs after playback fails to start and checks whether the book in the player has any playable
 * chapter files. If there are none, it shows an error snackbar and stops the player with a reason.
 * An empty file list only shows the error and stops playback. A non-empty list with no available
 * file also closes the player screen first. UI calls are switched to the UI dispatcher, while
 * stopAndClean runs on the caller's context.
 */
package ru.calvovel.android.playerx.services.player.handlers

import kotlinx.coroutines.withContext
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import ru.calvovel.android.strings.R

class StartFailureHandler(
    private val playBookDatasource: PlayBookDatasource,
    private val artFilesRepository: ArtFilesRepository,
    private val controlPlayerRepository: ControlPlayerRepository,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val playerNavigator: PlayerNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    suspend fun handle() {
        // An id of 0 or below means there is no book, so nothing is checked, and a null file list
        // also exits without a message.
        val audioBookId = playBookDatasource.getBookInPlayer().takeIf { it > EMPTY_BOOK_ID } ?: return

        val availableArtFiles = artFilesRepository.getArtFilesForArtWithUnavailable(audioBookId).allArtFiles
            ?: return

        if (availableArtFiles.isEmpty()) {
            showError(ReasonToStop.NO_CHAPTERS_DATA)
        } else if (availableArtFiles.none { it.isAvailable }) {
            closePlayerWithError(ReasonToStop.NO_AVAILABLE_CHAPTERS)
        }
    }

    /**
     * Closes the screen before the error is shown and playback is stopped.
     */
    private suspend fun closePlayerWithError(reasonToStop: ReasonToStop) {
        withContext(coroutineDispatcherProvider.ui()) {
            playerNavigator.closePlayerScreen()
        }
        showError(reasonToStop)
    }

    private suspend fun showError(reasonToStop: ReasonToStop) {
        withContext(coroutineDispatcherProvider.ui()) {
            snackbarDependencyProvider.showMessage(R.string.player_source_error_message)
        }
        controlPlayerRepository.stopAndClean(reasonToStop)
    }

    private companion object {
        const val EMPTY_BOOK_ID = 0L
    }
}
