/*
 * Answers a request for a parent's children once the optional init job has finished, and completes
 * the shared future in every branch. If the parent id matches the current book's root item, the
 * result is the repository's item list. Any other parent gets an empty list, and a missing root
 * gets error code -2.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CustomMediaLibrarySessionCallbackOnGetChildrenInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<LibraryResult<ImmutableList<MediaItem>>>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val parentId: String,
    private val params: MediaLibraryService.LibraryParams?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Joining first means the repository is read only after initialization; a null job skips
        // the wait.
        jobInitWait?.join()
        var result: LibraryResult<ImmutableList<MediaItem>>
        settableFuture.apply {
            val currentBookMediaItem = callback.bookPlayerXRepository.value.getRootMediaItem()
            result = if (currentBookMediaItem == null) {
                callback.logger.d("player_x", "Cant get current book for onGetChildren. ParentId $parentId")
                LibraryResult.ofError(-2)
            } else if (currentBookMediaItem.mediaId != parentId) {
                LibraryResult.ofItemList(emptyList(), params)
            } else {
                LibraryResult.ofItemList(callback.bookPlayerXRepository.value.getMediaItemList(), params)
            }
            set(result)
        }
    }
}
