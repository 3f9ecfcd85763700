/*
 * Deletes the files of every downloaded chapter whose parent webtoon is bookId, then may report
 * the webtoon deleted. Chapters come from the in-memory downloaded cache, read without a lock.
 * Each one is resolved to book info and has its files removed under conditionToCancel. On success
 * it is marked not downloaded and dropped from the downloaded webtoon chapters.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerDeleteBookFilesWithConditionClosure2x1(
    private val bookId: Long,
    private val conditionToCancel: (DownloadItem) -> Boolean,
    private val updateDownloadState: Boolean,
    private val notify: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val webtoonChapters = LTBookDownloadManager.downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock().filter {
            it.parentWebtoonId == bookId
        }

        webtoonChapters.map {
            LTBookDownloadManager.miniBookRepository.getListBookInfoById(it.artId)
        }.map { book ->
            // A chapter whose book info is missing counts as not deleted
            if (book == null) return@map null
            val isDeleted = LTBookDownloadManager.removeBookFiles(book, conditionToCancel)
            if (isDeleted) {
                LTBookDownloadManager.markBookAsNotDownloaded(book.hubId)
                LTBookDownloadManager.removeDownloadedWebtoonChapterUseCase.invoke(book.hubId)
                true
            } else false
        }.let {
            // all() is true on an empty list, so a webtoon with no cached chapters still counts as
            // deleted. A single null or false entry blocks the notification.
            val allWebtoonFilesDeleted = it.all { i -> i == true }
            if (allWebtoonFilesDeleted && updateDownloadState){
                LTBookDownloadManager.notifyBookDeleted(bookId, notify)
            }
        }
    }
}
