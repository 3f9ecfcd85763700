/*
 * Handles the stop-and-clean command by first sending an analytics event that describes the ending
 * session, then tearing playback down. The teardown stops the player, empties its queue, clears
 * the current book from the repository, cancels the download scope, releases the media controller
 * and stops the service. Tracking runs first because it reads the current book and the player's
 * speed, which the later steps clear. The handler returns the success code.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.Player
import androidx.media3.session.SessionResult

import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.usecase.GetCurrentReasonToStopPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.ReleaseMediaControllerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics
import ru.calvovel.android.playerx.domain.usecase.CancelDownloadScopeUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import ru.calvovel.android.playerx.services.player.PlayerXService

class StopAndCleanHandler(
    private val player: Player,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val cancelDownloadScopeUseCase: CancelDownloadScopeUseCase,
    private val releaseMediaControllerUseCase: ReleaseMediaControllerUseCase,
    private val playerXService: PlayerXService,
    private val getCurrentReasonToStopPlayerUseCase: GetCurrentReasonToStopPlayerUseCase,
    private val playerStartAnalytics: PlayerStartAnalytics
) : CommandHandler, KoinComponent {
    /**
     * These two are lazily injected through Koin rather than passed into the constructor like the
     * other dependencies.
     */
    private val getTimerDataUseCase: GetTimerDataUseCase by inject()
    private val networkChecker: NetworkChecker by inject()
    /**
     * Gives "End of chapter" when the timer stops at the chapter end. Otherwise it gives the
     * selected duration in whole seconds, truncated, so 90500 ms becomes "90". With no timer
     * selected it gives the literal text "null".
     */
    private fun getTimerData(): String{
        val data = getTimerDataUseCase.invoke()
        val timer:String = if(data.timerUntilEndChapter) "End of chapter" else
            if (data.selectedTimerDurationInMillis != null) TimeUnit.MILLISECONDS.toSeconds(data.selectedTimerDurationInMillis!!).toString() else "null"
        return timer
    }

    /**
     * Sends nothing when no book is loaded or when no stop reason is available.
     */
    private fun trackPlayerStop(){
        val bookPlayerX =  bookPlayerXRepository.bookPlayerXFlow.value
        val detailedBookDomain: DetailedBookDomain = bookPlayerX?.book ?: return
        val reasonToStop = getCurrentReasonToStopPlayerUseCase.invoke() ?: return
        // A book with no listen position reports 0f as its position.
        val eventInfo = mapOf(
            "book_id" to detailedBookDomain.hubId,
            "position" to (detailedBookDomain.listenPosition?.percent ?: 0f),
            "speed"  to player.playbackParameters.speed,
            "timer" to getTimerData(),
            "download_flag" to detailedBookDomain.isDownloaded,
            "network_standart" to networkChecker.networkType.toString(),
            "type_end" to reasonToStop.value
        )
        playerStartAnalytics.trackPlayerStopAndClean(
            params = eventInfo
        )
    }

    /**
     * Clearing the book and releasing the controller come after stopping the player, and stopSelf
     * comes last, so that the service ends only after the rest of the cleanup.
     */
    override suspend fun handle(): Int {
        trackPlayerStop()
        player.stop()
        player.clearMediaItems()
        bookPlayerXRepository.clearCurrentBook()
        cancelDownloadScopeUseCase()
        releaseMediaControllerUseCase()
        playerXService.stopSelf()
        return SessionResult.RESULT_SUCCESS
    }
}
