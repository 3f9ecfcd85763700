/*
 * Rebuilds the repository's in-memory book sets from the download index. Completed downloads are
 * grouped by book id, and each book not already marked complete is classed as fully or partially
 * downloaded. The repository decides this from the book's chapter count. use closes the cursor
 * even if the scan throws.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData

internal class AudioDownloadStateRepositoryImplSyncDownloadedBookIdsWithInMemoryCacheClosure(
    private val repository: AudioDownloadStateRepositoryImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only STATE_COMPLETED entries are read, so queued, running or failed chapters never add
        // to a book's count.
        repository.downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }
                .map { it.download.request }
                .groupBy { it!!.getDownloadData().bookId }
                .forEach { (bookId, downloadedChapters) ->
                    if (!repository.completeDownloadBookIds.contains(bookId)) {
                        val downloadedChapterCount = downloadedChapters.size
                        // Example: three completed requests for book id 7 give a count of 3, which
                        // isBookDownloadedIntoDB uses to decide which set receives 7.
                        if (repository.isBookDownloadedIntoDB(bookId, downloadedChapterCount)) {
                            repository.completeDownloadBookIds.add(bookId)
                        } else {
                            // Ids are only ever added here, never removed from either set, so
                            // repeated runs grow the sets but never shrink them.
                            repository.partiallyDownloadedBooksIds.add(bookId)
                        }
                    }
                }
        }
    }
}
