/*
 * Keeps PDF bookmarks for an art in a local DAO and schedules their background sync through
 * WorkManager. Each read or write passes through the mapper, which converts between domain and
 * database models. Bookmarks carry a "marked as ready to delete" flag, so reads split them into
 * live and deleted sets. Flagged rows stay in storage until deleteRemoved purges them.
 * syncBookmarks queues two network-bound jobs per art: one for bookmarks and one for reading
 * position.
 */
package ru.calvovel.android.bookmark.repository

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookmark.data.PdfBookmarkMapper
import ru.calvovel.android.bookmark.data.PdfFBookmarkSyncWorker
import ru.calvovel.android.bookmark.data.PdfPositionSyncWorker
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import java.util.concurrent.TimeUnit

class PdfBookmarkRepositoryImpl(
    private val pdfBookmarkDao: PdfBookmarkDao,
    private val pdfBookmarkMapper: PdfBookmarkMapper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val workManager: WorkManager,
) : PdfBookmarkRepository {

    override suspend fun clearLocalData() {
        pdfBookmarkDao.clearTable()
    }

    override suspend fun createOrUpdateBookmark(bookmark: PdfBookmarkDomain) {
        pdfBookmarkDao.insert(pdfBookmarkMapper.mapDomainToDatabase(bookmark))
    }

    /**
     * Purges only rows already flagged for deletion for this art, so it belongs after
     * getDeletedSelectionsForBook's results have been handled.
     */
    override suspend fun deleteRemoved(artId: Long) {
        pdfBookmarkDao.deleteAllMarkedAsReadyToDelete(artId)
    }

    /**
     * Each emission from the DAO is mapped as a whole list, so subscribers receive a fresh domain
     * list on every table change for this art.
     */
    override fun flowBookmarksForArt(artId: Long): Flow<List<PdfBookmarkDomain>> {
        return pdfBookmarkDao.flowAllBookmarkListForArtNotDeleted(artId).map { list ->
            list.map { pdfBookmarkMapper.mapDatabaseModelToDomain(it) }
        }
    }

    override suspend fun getAllNotDeletedBookmarks(artId: Long): List<PdfBookmarkDomain> {
        return pdfBookmarkDao.getBookmarkListForArtByMarkedAsReadyToDelete(
            artId = artId, markedAsReadyToDelete = false
        ).map {
            pdfBookmarkMapper.mapDatabaseModelToDomain(it)
        }
    }

    /**
     * Same query as getAllNotDeletedBookmarks but with the flag set to true, so the two methods
     * split an art's bookmarks into disjoint sets.
     */
    override suspend fun getDeletedSelectionsForBook(artId: Long): List<PdfBookmarkDomain> {
        return pdfBookmarkDao.getBookmarkListForArtByMarkedAsReadyToDelete(
            artId = artId, markedAsReadyToDelete = true
        ).map {
            pdfBookmarkMapper.mapDatabaseModelToDomain(it)
        }
    }

    override suspend fun getNotDeletedBookmarksByArtAndPage(
        artId: Long,
        page: Int
    ): List<PdfBookmarkDomain> {
        // Only this read switches to the io dispatcher; the other suspend methods run on whatever
        // context the caller uses.
        return withContext(coroutineDispatcherProvider.io()) {
            pdfBookmarkDao.getNotDeletedBookmarkByArtAndPage(artId, page).map {
                pdfBookmarkMapper.mapDatabaseModelToDomain(it)
            }
        }
    }

    /**
     * Both requests wait SYNC_TIMEOUT (3 seconds) and run only while the network is connected.
     * Their unique names include artId, so each art has its own pair of queues.
     */
    override fun syncBookmarks(artId: Long) {
        val request = OneTimeWorkRequest.Builder(PdfFBookmarkSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(SYNC_TIMEOUT, TimeUnit.SECONDS)
            .addTag(WORKER_F_BOOKMARK_TAG)
            .setInputData(
                Data.Builder()
                    .putLong("art_id_to_sync", artId)
                    .build()
            )
            .build()
        // KEEP drops this request when bookmark sync for the same art is already pending or
        // running, so calls within the 3-second delay collapse into one job.
        workManager.beginUniqueWork(
            "${WORKER_F_BOOKMARK_TAG}-${artId}",
            ExistingWorkPolicy.KEEP,
            request
        ).enqueue()

        // Retries back off linearly from RETRY_DELAY (1 minute). The input key differs from the
        // bookmark worker's key, and each worker must read its own.
        val workerRequest = OneTimeWorkRequest.Builder(PdfPositionSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(SYNC_TIMEOUT, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, RETRY_DELAY, TimeUnit.MINUTES)
            .addTag(WORKER_TAG)
            .setInputData(
                Data.Builder()
                    .putLong("PDF_POSITION_ART_ID_ARG", artId)
                    .build()
            )
            .build()

        // REPLACE cancels any pending position sync for this art and restarts the 3-second delay,
        // so repeated calls send only the latest. The unique name uses WORKER_F_POSITION_TAG,
        // while the tag is WORKER_TAG.
        workManager.beginUniqueWork(
            "${WORKER_F_POSITION_TAG}-${artId}",
            ExistingWorkPolicy.REPLACE,
            workerRequest
        ).enqueue()
    }

    override suspend fun updateBookmarks(
        artId: Long,
        pdfBookmarkList: List<PdfBookmarkDomain>
    ) {
        pdfBookmarkDao.overrideAllPdfBookmarkForArt(
            artId,
            pdfBookmarkList.map {
                pdfBookmarkMapper.mapDomainToDatabase(it)
            }
        )
    }

    override suspend fun updateDeletedBookmarks(
        artId: Long,
        pdfBookmarkList: List<PdfBookmarkDomain>
    ) {
        pdfBookmarkDao.insertList(
            pdfBookmarkList.map { pdfBookmarkMapper.mapDomainToDatabase(it) }
        )
    }

    override suspend fun updateLocalSyncedStatus(pdfBookmarksList: List<PdfBookmarkDomain>) {
        // Issues one DAO call per bookmark, keyed by its id and createdAt; an empty list makes no
        // calls.
        pdfBookmarksList.forEach {
            pdfBookmarkDao.markAsSyncedWithServer(it.id, it.createdAt)
        }
    }

    companion object {
        /**
         * SYNC_TIMEOUT is read as seconds and RETRY_DELAY as minutes, by the TimeUnit passed at
         * each use.
         */
        private const val SYNC_TIMEOUT = 3L
        private const val RETRY_DELAY = 1L

        private const val WORKER_F_BOOKMARK_TAG = "pdf_reader_f_bookmark_sync_worker"

        private const val WORKER_TAG = "pdf_reader_sync_worker"

        private const val WORKER_F_POSITION_TAG = "pdf_reader_f_position_sync_worker"
    }
}
