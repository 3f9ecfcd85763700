/*
 * Returns the library root to a browsing client once the optional init job has finished,
 * completing the future with the repository's root item. If there is no root item, it still
 * returns a success result holding a placeholder item titled with the localized error string. The
 * client therefore always receives a root rather than an error.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.calvovel.android.strings.R

class CustomMediaLibrarySessionCallbackOnGetLibraryRootInlinedExecuteClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<LibraryResult<MediaItem>>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val params: MediaLibraryService.LibraryParams?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The root is read only after initialization; with a null job the read happens at once.
        jobInitWait?.join()
        settableFuture.apply {
            val item = callback.bookPlayerXRepository.value.getRootMediaItem()
            if (item == null) {
                // The placeholder has media id "-2", is marked not browsable but playable, and
                // carries the request params like the normal branch.
                callback.logger.d("player_x", "Root media item is null")
                set(
                    LibraryResult.ofItem(
                        MediaItem.Builder().setMediaId("-2")
                            .setMediaMetadata(
                                MediaMetadata.Builder()
                                    .setTitle(callback.context.getString(R.string.error))
                                    .setIsBrowsable(false)
                                    .setIsPlayable(true)
                                    .build()
                            ).build(), params
                    )
                )
            } else {
                set(LibraryResult.ofItem(item, params))
            }
        }
    }
}
