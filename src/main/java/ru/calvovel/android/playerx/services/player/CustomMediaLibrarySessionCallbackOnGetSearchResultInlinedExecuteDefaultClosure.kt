/*
 * Serves a search request once the optional init job has finished. It passes the repository's full
 * item list through the callback's search with the query, then completes the future with the
 * matches and the request params.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.SettableFuture
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CustomMediaLibrarySessionCallbackOnGetSearchResultInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<LibraryResult<ImmutableList<MediaItem>>>,
    private val callback: CustomMediaLibrarySessionCallback,
    private val query: String,
    private val params: MediaLibraryService.LibraryParams?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        jobInitWait?.join()
        settableFuture.apply {
            // The full list is fetched on every request and passed to search together with the raw
            // query string.
            val listMediaItems = callback.bookPlayerXRepository.value.getMediaItemList()
            set(LibraryResult.ofItemList(callback.search(listMediaItems, query), params))
        }
    }
}
