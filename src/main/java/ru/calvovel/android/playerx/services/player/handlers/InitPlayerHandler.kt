/*
 * Initialises the player's playlist for the current book. It reads the book and its media items on
 * the io dispatcher and switches to the ui dispatcher to read and update the player. It returns -2
 * when there is no current book, and 0 otherwise, even if the player was busy and nothing was set
 * up.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.Player
import kotlinx.coroutines.withContext
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialBookmarksUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository

internal class InitPlayerHandler(
    private val player: Player,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val audioBookmarkRepository: AudioBookmarkRepository,
    private val syncSerialBookmarksUseCase: SyncSerialBookmarksUseCase,
) : CommandHandler {

    override suspend fun handle(): Int {
        val result = withContext(coroutineDispatcherProvider.io()) {
            // Reads the current book with refreshBook = true; when there is none, handling stops before
            // any playlist setup and handle returns -2.
            val book = bookPlayerXRepository.getCurrentBookForPlayer(
                refreshBook = true
            ) ?: return@withContext -2
            // The media item list is fetched on io before the player check, so it is read even
            // when the playlist ends up unchanged.
            val mediaItemList = bookPlayerXRepository.getMediaItemList()
            withContext(coroutineDispatcherProvider.ui()) {
                // Only set up the playlist when the player is idle and empty
                if (!player.isPlaying && !player.isLoading && player.mediaItemCount == 0) {
                    // The seek target comes from the book's last saved position and is passed on
                    // to initPlayerPlaylist.
                    val seekTo = getPodcastChapterToSeekIfPlayPodcast(book.lastSavedPosition, book)
                    // Bookmarks are synced by hubId through the serial use case or the plain
                    // repository, and the sync finishes before the playlist is built.
                    if (book.book.isAudioSerial) {
                        syncSerialBookmarksUseCase.invoke(book.book.hubId)
                    } else {
                        audioBookmarkRepository.syncBookmarks(book.book.hubId)
                    }
                    player.initPlayerPlaylist(mediaItemList, seekTo)
                }
            }
            0
        }

        return result
    }
}
