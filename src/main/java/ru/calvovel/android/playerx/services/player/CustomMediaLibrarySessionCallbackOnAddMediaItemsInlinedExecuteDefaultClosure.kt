/*
 * Resolves the media items a controller asks to add, as a coroutine body that first waits for an
 * optional init job. Requested items are matched against the repository's full list. If none
 * match, the full list is used, and the fallback list is used only when the request had a search
 * query and the result is still empty.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Wait [jobInitWait] job to complete and resolve the requested MediaItems into [settableFuture]
 */
internal class CustomMediaLibrarySessionCallbackOnAddMediaItemsInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<MutableList<MediaItem>>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val mediaItems: List<MediaItem>,
    private val mediaSession: MediaSession,
    private val controllerInfo: MediaSession.ControllerInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null job means no wait; otherwise repository reads start only after the job finishes.
        jobInitWait?.join()
        val dataRepository = callback.bookPlayerXRepository.value
        val items = dataRepository.getMediaItemList()
        // Requests with no match are dropped, so asking for three items where one matches gives a
        // one-item list.
        val availableItems = mediaItems.mapNotNull { requestedItem ->
            callback.findMediaItemFromItems(
                mediaItemList = items,
                mediaItem = requestedItem
            )
        }

        // When nothing matched, the whole repository list is returned, so the result is empty only
        // if that list is empty too.
        var resultItems = availableItems.ifEmpty { items }

        if (mediaItems != null && mediaItems.isNotEmpty()) {
            // One request with a non-blank search query is enough to make this true; blank or null
            // queries do not count.
            val withSearchQuery = mediaItems.find { mediaItem ->
                val searchQuery = mediaItem.requestMetadata.searchQuery
                !searchQuery.isNullOrBlank()
            } != null

            // The fallback replaces the result only for search requests that found nothing at all.
            if (withSearchQuery && resultItems.isEmpty()) {
                // The fallback list depends on whether this controller is Android Auto.
                resultItems = callback.fallbackMediaItemsForAndroidAuto.value
                    .getMediaItemListErrorAuto(
                        isAndroidAuto = callback.isAndroidAuto(
                            mediaSession = mediaSession,
                            controller = controllerInfo
                        )
                    )
            }
        }

        // The result is copied into a mutable list because that is the future's element type.
        settableFuture.set(resultItems.toMutableList())
    }
}
