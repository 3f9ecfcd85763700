/*
 * Resolves one media item by id once the optional init job has finished, then completes the future
 * with the item or an error result. The lookup tries the repository's item list first and then the
 * current book's root item.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CustomMediaLibrarySessionCallbackOnGetItemInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<LibraryResult<MediaItem>>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val mediaId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        jobInitWait?.join()
        settableFuture.apply {
            var mediaItem: MediaItem? = callback.bookPlayerXRepository.value.getMediaItemById(mediaId)

            if(mediaItem == null) {
                // Fall back to the root item when the id refers to the current book itself
                val currentBookMediaItem = callback.bookPlayerXRepository.value.getRootMediaItem()

                // A null root or a different id leaves mediaItem null, which leads to the error
                // branch below.
                if(currentBookMediaItem?.mediaId == mediaId) {
                    mediaItem = currentBookMediaItem
                }
            }

            // Sets error code -2 only when neither lookup matched; a found item is sent with null
            // params.
            if (mediaItem == null) {
                callback.logger.d("player_x", "Cant find item in onGetItem by id: $mediaId")
                set(LibraryResult.ofError(-2))
            } else {
                set(LibraryResult.ofItem(mediaItem, null))
            }
        }
    }
}
