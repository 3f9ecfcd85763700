/*
 * Answers a media session's playback-resumption request by completing a settable future with media
 * items and a start position. It first waits for the optional init job, then reads the repository.
 * A request not for playback gets the root item, or a stub when there is none. A playback request
 * gets the current book's item list, positioned at the chapter found from the book's saved
 * position.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.calvovel.android.playerx.services.player.handlers.getPodcastChapterToSeekIfPlayPodcast

class CustomMediaLibrarySessionCallbackOnPlaybackResumptionInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<MediaSession.MediaItemsWithStartPosition>,
    private val isForPlayback: Boolean,
    private val callback: CustomMediaLibrarySessionCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the init job finishes so the repository reads below see initialized
        // state; a null job proceeds at once.
        jobInitWait?.join()
        val controller = callback.bookPlayerXRepository.value
        if (!isForPlayback) {
            settableFuture.set(
                MediaSession.MediaItemsWithStartPosition(
                    listOf(controller.getRootMediaItem() ?: callback.stubItem()), 0, 0L
                )
            )
            return
        }
        val book = controller.getCurrentBookForPlayer(
            refreshBook = false,
            recalculateChapters = true
        )
        val currentMediaItems = controller.getMediaItemList()
        // A missing book or an empty list still completes the future, with a single stub item at
        // index 0 and 0 ms, so the caller is never left waiting.
        if (book == null || currentMediaItems.isEmpty()) {
            callback.logger.d("player_x", "Cant get current book for onPlaybackResumption")
            settableFuture.set(
                MediaSession.MediaItemsWithStartPosition(
                    listOf(callback.stubItem()), 0, 0L
                )
            )
            return
        }
        // The saved position is mapped to a chapter; a null result falls back to index 0 and 0 ms.
        val lastSelectedTrackChapter = getPodcastChapterToSeekIfPlayPodcast(
            chapterToSeek = book.lastSavedPosition,
            bookPlayerX = book
        )
        settableFuture.set(
            MediaSession.MediaItemsWithStartPosition(
                currentMediaItems,
                lastSelectedTrackChapter?.index ?: 0,
                lastSelectedTrackChapter?.positionInMillis ?: 0L
            )
        )
    }
}
