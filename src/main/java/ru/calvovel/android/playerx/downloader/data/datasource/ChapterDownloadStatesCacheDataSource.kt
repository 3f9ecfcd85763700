/*
 * Keeps an in-memory map from book id to chapter file id to Media3 download state, and answers
 * which chapter ids of a book are present, completed or still pending. The map is built lazily on
 * the first query from the database, after the download manager has initialized. Three coroutines
 * started at construction apply download changes, removals and chapter file relinks to that map.
 * Queries and updates share one mutex, so each runs alone against the map.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.extensions.awaitInitialization
import ru.calvovel.android.playerx.downloader.extensions.getDownloadDataOrNull
import ru.calvovel.android.playerx.downloader.extensions.watchOnDownloadChange
import ru.calvovel.android.playerx.downloader.extensions.watchOnDownloadRemove

@UnstableApi
internal class ChapterDownloadStatesCacheDataSource(
    private val downloadManager: DownloadManager,
    private val downloadDBDataSource: DownloadDBDataSource,
    private val downloadStateDataSource: DownloadStateDataSource,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * Stays null until the first query loads it; the inner key is the chapter id parsed from the
     * request id, the value a Download.STATE_* constant.
     */
    private var chapterStatesByBook: MutableMap<Long, MutableMap<Long, Int>>? = null
    private val mutex = Mutex()

    init {
        watchDownloadChanges()
        watchDownloadRemovals()
        watchChapterFileRelinks()
    }

    suspend fun getChapterFileIds(bookId: Long) =
        getChapterFileIds(bookId, ::acceptAllStates)

    suspend fun getCompletedChapterFileIds(bookId: Long) =
        getChapterFileIds(bookId, ::isCompletedState)

    suspend fun getUncompletedChapterFileIds(bookId: Long) =
        getChapterFileIds(bookId, ::isUncompletedState)

    /**
     * filterValues builds a new map, so the returned key set does not change with later updates;
     * an unknown book yields an empty set.
     */
    private suspend fun getChapterFileIds(
        bookId: Long,
        stateFilter: (Int) -> Boolean,
    ) = mutex.withLock {
        actualChapterStatesByBook()[bookId]
            ?.filterValues(stateFilter)
            ?.keys
            .orEmpty()
    }

    private suspend fun actualChapterStatesByBook(): MutableMap<Long, MutableMap<Long, Int>> {
        // Called under the mutex, so only one caller can load, and later calls reuse the cached
        // map.
        chapterStatesByBook?.let { return it }

        // The database is read only once the download manager has initialized.
        downloadManager.awaitInitialization()

        val statesByBook = withContext(coroutineDispatcherProvider.io()) {
            val chapterStates = HashMap<Long, MutableMap<Long, Int>>()
            downloadDBDataSource.getAllDownloadsLazy().forEach { download ->
                putDownloadState(chapterStates, download)
            }
            chapterStates
        }
        // Assigned only after a full load; if loading throws, the field stays null and the next
        // query tries again.
        chapterStatesByBook = statesByBook
        return statesByBook
    }

    internal fun putDownloadState(
        chapterStatesByBook: MutableMap<Long, MutableMap<Long, Int>>,
        download: Download,
    ) {
        // Downloads without download data, or whose id is not a number such as "abc", are skipped.
        val downloadData = download.request.getDownloadDataOrNull() ?: return
        val bookId = downloadData.bookId
        val chapterId = download.request.id.toLongOrNull() ?: return

        // A later event for the same chapter overwrites its earlier state.
        val bookStates = chapterStatesByBook.getOrPut(bookId) { HashMap() }
        bookStates[chapterId] = download.state
    }

    internal fun relinkDownloadState(
        chapterStatesByBook: MutableMap<Long, MutableMap<Long, Int>>,
        event: OtherBookEvent.ChapterFileRelinked,
    ) {
        val bookStates = chapterStatesByBook.getOrPut(event.bookId) { HashMap() }

        // If the old id was QUEUED, the new id takes QUEUED and the old entry is removed; an
        // unknown old id makes the new id count as completed.
        val state = bookStates.remove(event.oldFileId) ?: Download.STATE_COMPLETED
        bookStates[event.newFileId] = state
    }

    internal fun removeDownloadState(
        chapterStatesByBook: MutableMap<Long, MutableMap<Long, Int>>,
        download: Download,
    ) {
        val bookId = download.request.getDownloadDataOrNull()?.bookId
        val chapterId = download.request.id.toLongOrNull()
        val bookStates = bookId?.let { chapterStatesByBook[it] }
        // Nothing changes when the book, the chapter id or the book's entry is missing.
        if (bookStates != null && chapterId != null) {
            bookStates.remove(chapterId)
            // Empty books are dropped, so the outer map holds no empty inner maps.
            if (bookStates.isEmpty()) {
                chapterStatesByBook.remove(bookId)
            }
        }
    }

    internal suspend fun updateChapterStates(
        update: (MutableMap<Long, MutableMap<Long, Int>>) -> Unit,
    ) {
        mutex.withLock {
            // Before the first load the map is null, so the update is not applied; that data comes
            // only from the database load.
            chapterStatesByBook?.let(update)
        }
    }

    private fun watchChapterFileRelinks() {
        // Runs in the application scope, so collection lasts as long as that scope and not as long
        // as any single caller.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            downloadStateDataSource.otherBookEvents
                .filterIsInstance<OtherBookEvent.ChapterFileRelinked>()
                .collect { relinkEvent ->
                    updateChapterStates { chapterStatesByBook ->
                        relinkDownloadState(chapterStatesByBook, relinkEvent)
                    }
                }
        }
    }

    private fun watchDownloadChanges() {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            downloadManager.watchOnDownloadChange()
                .collect { download ->
                    updateChapterStates { chapterStatesByBook ->
                        putDownloadState(chapterStatesByBook, download)
                    }
                }
        }
    }

    private fun watchDownloadRemovals() {
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            downloadManager.watchOnDownloadRemove()
                .collect { download ->
                    updateChapterStates { chapterStatesByBook ->
                        removeDownloadState(chapterStatesByBook, download)
                    }
                }
        }
    }

    companion object {
        private fun acceptAllStates(state: Int): Boolean = true

        private fun isCompletedState(state: Int): Boolean =
            state == Download.STATE_COMPLETED

        /**
         * Other states such as stopped, removing or restarting are neither completed nor
         * uncompleted and show up only in getChapterFileIds.
         */
        private fun isUncompletedState(state: Int): Boolean =
            state == Download.STATE_DOWNLOADING ||
                state == Download.STATE_QUEUED ||
                state == Download.STATE_FAILED
    }
}
