/*
 * Forwards each call to the downloaded-book DAO, adding no caching or mapping of its own.
 */
package ru.calvovel.android.downloadedbook.data

import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity
import ru.calvovel.android.logger.Logger

class DownloadedBookIdsDataSource(
    private val logger: Logger,
    private val dao: DownloadedBookDao
) {

    suspend fun getDownloadedInfo(bookId: Long): DownloadedBookEntity? {
        return dao.getById(bookId)
    }

    suspend fun createOrUpdate(downloadedBookEntity: DownloadedBookEntity) {
        dao.insert(downloadedBookEntity)
    }

    suspend fun delete(artId: Long) {
        dao.deleteById(artId)
    }

    suspend fun deleteAllDownloadedBookIds() {
        dao.deleteAll()
        // The log line runs only after deleteAll returns, so a delete that throws is never logged
        // as a success.
        logger.d("Success deleting downloaded book ids from db")
    }

    suspend fun getAll(): List<DownloadedBookEntity> {
        return dao.getAll()
    }

    suspend fun getDownloadedChaptersWebtoonIdByParentId(
        parentId: Long,
    ): List<Long> {
        // Only the ids of the child entries are returned, in the order the DAO gives them.
        return dao.getByParentId(parentId).map {
            it.id
        }
    }
}
