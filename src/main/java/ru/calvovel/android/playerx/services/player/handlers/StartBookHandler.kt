package ru.calvovel.android.playerx.services.player.handlers

import android.os.Bundle
import androidx.media3.common.Player
import kotlinx.coroutines.withContext
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase
import ru.calvovel.android.playerx.services.player.applyMediaItems

/**
 * Handles a start-book command from the args bundle; returns 0 once handled and -3 when the book
 * id is missing or not positive.
 */
class StartBookHandler(
    private val player: Player,
    private val args: Bundle,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val stopTrackingChangeBookScenario: StopTrackingTimeScenario,
    private val stopTimerUseCase: StopTimerUseCase,
    private val audioBookmarkRepository: AudioBookmarkRepository,
    private val syncSerialBookmarksUseCase: SyncSerialBookmarksUseCase,
    private val playBookDatasource: PlayBookDatasource,
) : CommandHandler {
    override suspend fun handle(): Int {
        // A default of -1 makes an absent key fail the bounds check below, and an id of 0 fails it
        // too.
        val bookId = args.getLong("BOOK_TO_START_ARG", -1)
        // Missing or invalid book id
        if (bookId <= 0) return -3
        val showPlaybackDetails = args.getBoolean("FOR_FRAGMENT_ARG", false)
        // This is read before setCurrentBook, so it still holds the previously current book, which
        // decides between resuming and a fresh start.
        val playerXBook = bookPlayerXRepository.bookPlayerXFlow.value
        stopTrackingChangeBookScenario.invoke(bookId)
        bookPlayerXRepository.setCurrentBook(bookId, showPlaybackDetails)
        // The same book is loaded but paused, so its media items are reapplied and played instead
        // of restarting the book.
        if (playerXBook != null && playerXBook.book?.hubId == bookId && !player.isPlaying) {
            handleResume(player)
            return 0
        }
        // The same book is already playing, so nothing else is done and its bookmarks are not
        // synced again.
        if (playerXBook != null && playerXBook.book?.hubId == bookId) {
            return 0
        }
        // Only a different or absent previous book reaches this point: bookmarks are synced, the
        // timer is stopped, then the player starts the new book.
        syncBookmarksForBook(bookId)
        stopTimerUseCase()
        player.handleStartNewBookCommand()
        return 0
    }

    private suspend fun handleResume(player: Player) {
        // Media items load on the io dispatcher, then player calls switch to ui because a Media3
        // player is accessed from its application thread.
        withContext(coroutineDispatcherProvider.io()) {
            val mediaItems = bookPlayerXRepository.getMediaItemList()
            withContext(coroutineDispatcherProvider.ui()) {
                player.applyMediaItems(mediaItems)
                player.prepare()
                player.play()
            }
        }
    }

    private suspend fun syncBookmarksForBook(bookId: Long) {
        // A null current book counts as not serial, so ordinary audio bookmarks are synced.
        val isAudioSerial = withContext(coroutineDispatcherProvider.io()) {
            playBookDatasource.getCurrentBook()?.isAudioSerial == true
        }
        if (isAudioSerial) {
            syncSerialBookmarksUseCase(bookId)
        } else {
            audioBookmarkRepository.syncBookmarks(bookId)
        }
    }
}
