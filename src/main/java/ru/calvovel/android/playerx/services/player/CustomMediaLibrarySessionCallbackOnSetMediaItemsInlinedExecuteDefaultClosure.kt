/*
 * Maps the items a controller asks to play onto the repository's saved media item list and
 * completes the future with the chosen list and start point. One requested item against a saved
 * list of any other size is replaced by the whole saved list. That list starts at the matched
 * item's chapter index, or otherwise at the player's current item and position. In every other
 * case, each requested item is matched into the saved list, unmatched ones are dropped, and the
 * caller's start index and position are kept.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.calvovel.android.player.shared.playerx.chapter

class CustomMediaLibrarySessionCallbackOnSetMediaItemsInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<MediaSession.MediaItemsWithStartPosition>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val mediaItems: List<MediaItem>,
    private val startIndex: Int,
    private val startPositionMs: Long,
    private val mediaSession: MediaSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        jobInitWait?.join()
        val savedList: List<MediaItem> = callback.bookPlayerXRepository.value.getMediaItemList()
        // A single requested item against a multi-item saved list is resolved against the player state
        val controllerItems = if (mediaItems.size == 1 && savedList.size != 1) {
            val playableBook =
                callback.findMediaItemFromItems(savedList, mediaItems.firstOrNull())
            // This stays 0 when a chapter is found, so a matched item starts at the beginning of
            // its chapter.
            var positionMs = 0L
            // Player getters are read on the ui() dispatcher, because Media3 players must be
            // accessed from their application thread.
            withContext(callback.coroutineDispatcherProvider.ui()) {

                val lastSelectedTrackChapter = playableBook
                    ?.let {
                        playableBook.chapter
                    }
                val newIndex: Int
                // For example, with five saved items and a request matching one whose chapter
                // index is 3, playback starts at index 3 and 0 ms. With no match, it uses the
                // player's current index and position.
                if (lastSelectedTrackChapter != null) {
                    newIndex = lastSelectedTrackChapter.index
                } else {
                    positionMs = mediaSession.player.currentPosition
                    newIndex = mediaSession.player.currentMediaItemIndex
                }
                MediaSession.MediaItemsWithStartPosition(
                    savedList,
                    newIndex,
                    positionMs
                )
            }
        } else {
            val filteredAndroidAutoMediaItems = mutableListOf<MediaItem>()
            mediaItems.forEach { mediaItem: MediaItem ->
                callback.findMediaItemFromItems(savedList, mediaItem)?.let { item ->
                    filteredAndroidAutoMediaItems.add(item)
                }
            }
            // If no requested item matches, the full saved list is used, with the caller's start
            // index and position unchanged.
            MediaSession.MediaItemsWithStartPosition(
                filteredAndroidAutoMediaItems.ifEmpty { savedList },
                startIndex,
                startPositionMs
            )
        }
        settableFuture.set(controllerItems)
    }
}
