/*
 * Saves the listening position whenever playback leaves the playing state or the user seeks. Each
 * save builds a ContentPosition from the current media item and the player's position and
 * duration. The save is then launched in the interactor's scope so that the player callback does
 * not wait on it. Nothing is saved when there is no chapter or when the chapter is a podcast stub.
 */
package ru.calvovel.android.playerx.services.player.interactors

import androidx.media3.common.Player

import kotlinx.coroutines.launch

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.player.shared.playerx.chapter
import ru.calvovel.android.player.shared.playerx.podcastParentId
import ru.calvovel.android.playerx.domain.repository.BookmarkPlayerXRepository
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

class BookmarkInteractor(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookmarkPlayerXRepository: BookmarkPlayerXRepository,
    logger: Logger
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    private fun updateBookmark() {
        val chapter = player.currentMediaItem?.chapter
        if (chapter != null && !chapter.isPodcastStub) {
            // A mediaId that is not numeric is stored as 0L, and a missing bookId is also stored
            // as 0L. The podcast parent id can stay null.
            val contentPosition = ContentPosition(
                chapter.index,
                player.currentMediaItem?.mediaId?.toLongOrNull() ?: 0L,
                player.currentPosition,
                player.duration,
                player.currentMediaItem?.bookId ?: 0L,
                player.currentMediaItem?.podcastParentId,
                chapter.chapterId,
                chapter.episodeNumber
            )
            scope.launch {
                bookmarkPlayerXRepository.setListenPositionAndSync(contentPosition)
            }
        }
    }

    /**
     * isPlaying turns false on pause, buffering, end or error, so each of these transitions saves
     * the position.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) {
            updateBookmark()
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Only user seeks trigger a save; automatic moves to the next item do not.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            updateBookmark()
        }
    }
}
