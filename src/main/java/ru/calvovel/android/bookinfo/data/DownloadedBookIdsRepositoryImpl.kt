/*
 * Passes both repository calls straight to DownloadedBookIdsDataSource. getDownloadedInfo is
 * suspend but switches no dispatcher, so its blocking database query runs on the caller's
 * coroutine context.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.bookinfo.domain.repository.DownloadedBookIdsRepository
import ru.calvovel.android.core.models.DownloadedBookId

internal class DownloadedBookIdsRepositoryImpl(
    private val downloadedBookIdsDataSource: DownloadedBookIdsDataSource,
) : DownloadedBookIdsRepository {

    override fun clearDownloadedBookIds() {
        downloadedBookIdsDataSource.deleteAllDownloadedBookIds()
    }

    override suspend fun getDownloadedInfo(bookId: Long): DownloadedBookId? {
        return downloadedBookIdsDataSource.getDownloadedInfo(bookId)
    }
}
