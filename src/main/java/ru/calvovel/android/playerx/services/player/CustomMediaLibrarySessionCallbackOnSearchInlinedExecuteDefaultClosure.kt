/*
 * Handles a library search request once the optional init job has finished. A non-blank query
 * filters the repository's media item list and tells the requesting browser how many results there
 * are. The future then completes with a void success result carrying the same params, whether or
 * not a search ran.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CustomMediaLibrarySessionCallbackOnSearchInlinedExecuteDefaultClosure(
    private val jobInitWait: Job?,
    private val settableFuture: SettableFuture<LibraryResult<Void>>,
    private val query: String,
    private val callback: CustomMediaLibrarySessionCallback,
    private val session: MediaLibraryService.MediaLibrarySession,
    private val browser: MediaSession.ControllerInfo,
    private val params: MediaLibraryService.LibraryParams?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        jobInitWait?.join()
        // A blank query skips filtering and notification but still reaches the success result
        // below.
        if (query.isNotBlank()) {
            val itemsForSearch = callback.bookPlayerXRepository.value.getMediaItemList()
            val filteredItems = callback.search(itemsForSearch, query)
            // Only the result count is sent here; in Media3 the browser fetches the items
            // afterwards with a separate search-result request.
            session.notifySearchResultChanged(
                browser,
                query,
                filteredItems.size,
                params
            )
        }
        settableFuture.set(LibraryResult.ofVoid(params))
    }
}
