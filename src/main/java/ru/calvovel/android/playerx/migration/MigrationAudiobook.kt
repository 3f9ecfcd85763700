/*
 * Moves audiobook chapter files listed in an older database table into the Media3 download cache
 * and download index, then deletes the old rows and files. initialize launches a one-time load
 * that groups the old records by book id into a shared concurrent map and registers downloaded
 * books that still have old records. migrateBooks waits for that load, converts the book currently
 * in the player first, and enqueues a unique WorkManager request when other books remain.
 * migrateAnotherBooks converts those other books. A boolean preference marks the migration as
 * done; this class reads it once through a lazy property.
 */
package ru.calvovel.android.playerx.migration

import android.content.Context
import androidx.core.net.toFile
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.artfiles.domain.ArtFilesConfig
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.isTableExists
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.player.FileChapterSource
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloadedbook.domain.GetDownloadedArtIdListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.domain.models.DownloadData
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.extensions.toJson

@UnstableApi
class MigrationAudiobook(
    private val databaseHelper: DatabaseHelper,
    private val fileDataSource: CacheDataSource,
    private val encryptedFileDataSource: CacheDataSource,
    private val downloadIndex: WritableDownloadIndex,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val preferences: LTPreferences,
    private val currentTimeProvider: CurrentTimeProvider,
    private val context: Context,
    private val logger: Logger,
    private val metadataDao: ChapterMetadataDao,
    private val audioDownloadStateRepository: AudioDownloadStateRepository,
    private val artFilesRepository: ArtFilesRepository,
    private val miniBookLocalDataSource: MiniBookLocalDataSource,
    private val getDownloadedArtIdListUseCase: GetDownloadedArtIdListUseCase
) {
    /**
     * Holds the coroutine started by initialize. Null means the load was never launched, which
     * stops a second launch. Both migration entry points join it while it is still active, so they
     * do not read the map before it is filled.
     */
    private var jobInit: Job? = null

    /**
     * Filled once by internalInit and read by migrateBooks and migrateAnotherBooks, which can run
     * on other coroutines. Keys are book ids; each value holds all old chapter records of that
     * book. Entries are never removed.
     */
    private val groupedByBookIdFileChapterSources = ConcurrentHashMap<Long, List<FileChapterSource>>()

    companion object {
        private const val MIGRATE_TAG = "MIGRATE_AUDIO"
        // A fixed id, so every enqueue of the migration request uses the same work id.
        private const val WORKER_UUID = "8371acf6-61e3-11ee-8c99-0242ac120002"
        private const val WORKER_NAME = "migrate"
    }

    /**
     * Returns without writing anything when the old file is gone. Otherwise it copies the file
     * into the cache under chapterId as the cache key, then records a completed download with that
     * same key, then inserts chapter metadata. Because cache() runs first, a failed copy throws
     * before any index or metadata entry is written. chapterId.toLong() throws for a non-numeric
     * id; the caller's runCatching absorbs it.
     */
    private suspend fun convertFileChapterSource(
        fileChapterSource: FileChapterSource,
        dataSource: CacheDataSource,
        chapterId: String,
        bookTitle: String
    ) = withContext(coroutineDispatcherProvider.io()) {
        logger.d(MIGRATE_TAG, "Start convertFileChapterSource")
        logger.d(MIGRATE_TAG, "fileChapterSource")
        logger.d(MIGRATE_TAG, fileChapterSource.toString())
        if (!fileChapterSource.source.toFile().exists()) {
            logger.d(MIGRATE_TAG, "File ${fileChapterSource.source} not exists")

            return@withContext
        }
        // A chapter number of -1 marks the download data as a trial.
        val downloadData = DownloadData(
            bookId = fileChapterSource.bookId,
            title = fileChapterSource.title,
            bookTitle = bookTitle,
            isTrial = fileChapterSource.chapter == -1
        )
        val dataSpec = DataSpec.Builder()
            .setUri(fileChapterSource.source)
            .setKey(chapterId)
            .build()
        val size = fileChapterSource.source.toFile().length()
        val startTimeMs = currentTimeProvider.currentTime
        logger.d(MIGRATE_TAG, "length = $size")
        logger.d(MIGRATE_TAG, "startTimeMs = $startTimeMs")
        // No temporary buffer and no progress listener. cache() reads the whole source through the
        // chosen data source, plain or encrypted, and blocks until the data is written.
        val cacheWriter = CacheWriter(
            dataSource,
            dataSpec,
            null,
            null
        )
        logger.d(MIGRATE_TAG, "Start CacheWriter work with $dataSpec")
        cacheWriter.cache()
        val downloadRequest = DownloadRequest.Builder(chapterId, fileChapterSource.source)
            .setCustomCacheKey(chapterId)
            .setData(downloadData.toJson().encodeToByteArray())
            .build()
        logger.d(MIGRATE_TAG, "Start put data in exoplayer database")
        logger.d(MIGRATE_TAG, "downloadRequest = $downloadRequest")
        // The file length serves as both bytes downloaded and content length, so a 5,000,000-byte
        // file is indexed as 5,000,000 of 5,000,000 bytes at 100 percent.
        val downloadProgress = DownloadProgress().apply {
            percentDownloaded = 100f
            bytesDownloaded = size
        }
        // The start time is taken before the copy and the update time after it. Stop reason and
        // failure reason are both 0.
        val download = Download(
            downloadRequest,
            Download.STATE_COMPLETED,
            startTimeMs,
            currentTimeProvider.currentTime,
            size,
            0,
            0,
            downloadProgress
        )
        downloadIndex.putDownload(download)
        val metadata = ChapterMetadataEntity(
            fileChapterSource.bookId,
            chapterId.toLong(),
            fileChapterSource.title
        )
        logger.d(MIGRATE_TAG, "Insert metadata")
        logger.d(MIGRATE_TAG, metadata.toString())
        metadataDao.insert(metadata)
        logger.d(MIGRATE_TAG, "Finish convertFileChapterSource")
    }

    /**
     * Fetches the server chapter list and the book title once per book, not once per chapter.
     */
    private suspend fun convertFileChapterSourceList(
        bookId: Long,
        fileChapterSourceList: List<FileChapterSource>
    ) {
        val chapterList = getServerChapterSources(bookId)
        val bookTitle = getBookTitle(bookId)
        logger.d(MIGRATE_TAG, "Start convertFileChapterSourceList for $bookId $bookTitle")
        fileChapterSourceList.forEach { fileChapterSource ->
            val encrypted = fileChapterSource.source.toString().contains("_encrypted")
            val dataSource =
                if (encrypted) encryptedFileDataSource else fileDataSource
            // Matches a server chapter by chapterIndex equal to the old record's chapter number.
            // When no chapter matches, conversion is skipped for that record.
            val chapterId = chapterList.find {
                it.chapterIndex == fileChapterSource.chapter
            }?.id
            logger.d(MIGRATE_TAG, "======================")
            logger.d(MIGRATE_TAG, "chapterId = $chapterId")
            logger.d(MIGRATE_TAG, "encrypted = $encrypted")
            chapterId?.let {
                runCatching {
                    convertFileChapterSource(
                        fileChapterSource,
                        dataSource,
                        it.toString(),
                        bookTitle
                    )
                }
            }
            // Runs for every record, whether conversion happened, was skipped or threw. After one
            // pass each old record is therefore gone from the old table and disk.
            removeOldFileAndDbRecord(fileChapterSource)
        }
        logger.d(MIGRATE_TAG, "======================")
        logger.d(MIGRATE_TAG, "Finish convertFileChapterSourceList for $bookId $bookTitle")
        logger.d(MIGRATE_TAG, "======================")
    }

    /**
     * Returns an empty list when the query throws, for example when the table cannot be read. The
     * caller treats that as nothing to migrate.
     */
    private suspend fun fileChapterSources(): List<FileChapterSource> = withContext(coroutineDispatcherProvider.io()) {
        runCatching {
            databaseHelper.fileChapterSourcesDao.queryBuilder().query()
        }.getOrNull() ?: emptyList()
    }

    private suspend fun getBookTitle(bookId: Long): String = withContext(coroutineDispatcherProvider.io()) {
        // Gives an empty title when the book is not found locally.
        return@withContext miniBookLocalDataSource.queryForId(bookId)?.title.orEmpty()
    }

    private suspend fun getServerChapterSources(bookId: Long): List<ArtFileDomainModel> = withContext(coroutineDispatcherProvider.io()) {
        // Uses the force-cache config. A failed result gives an empty list, which means no chapter
        // of that book gets an id.
        return@withContext artFilesRepository.getArtFilesForArt(ArtFilesConfig.ForceCache(bookId)).rightOrNull()?.allArtFiles ?: emptyList()
    }

    private suspend fun internalInit() = withContext(coroutineDispatcherProvider.io()) {
        logger.d(MIGRATE_TAG, "Start init")
        val fileChapterSources = fileChapterSources()
        // With no old records, the done flag is written at once. This instance's lazy
        // playerMigrated was already read as false by initialize, so it keeps that value.
        if (fileChapterSources.isEmpty()) preferences.putBoolean("ru.calvovel.android.PLAYER_WAS_MIGRATED", true)
        val grouped = fileChapterSources.groupBy { fileChapterSource ->
            fileChapterSource.bookId
        }
        groupedByBookIdFileChapterSources.putAll(grouped)
        val db = databaseHelper.writableDatabase
        val tableDownloadBookExists = db.isTableExists("DownloadedBookId")
        logger.d(MIGRATE_TAG, "is download book table exist : $tableDownloadBookExists")
        // Only downloaded ids that also have old records are registered. Ids are compared as Long
        // against the map keys, so an id like 42 matches key 42L.
        val downloadedBooks = getDownloadedArtIdListUseCase()
        val booksToMigrate = downloadedBooks
            .filter { grouped.containsKey(it.toLong()) }
        audioDownloadStateRepository.addMigrationBookIds(booksToMigrate)
        logger.d(MIGRATE_TAG, "End init")
        logger.d(MIGRATE_TAG, "groupedByBookIdFileChapterSources size ${grouped.size}")
    }

    /**
     * Three independent deletions, each in its own runCatching so one failure does not stop the
     * next: the record's row, the book's DownloadedBookId row, then the file. The book row is
     * deleted once per chapter record; later passes affect no rows. Ids are inserted into the SQL
     * text directly.
     */
    private suspend fun removeOldFileAndDbRecord(fileChapterSource: FileChapterSource) {
        withContext(coroutineDispatcherProvider.io()) {
            logger.d(MIGRATE_TAG, "Start removeOldFileAndDbRecord")
            runCatching { databaseHelper.writableDatabase.execSQL("DELETE FROM FileChapterSource WHERE file_source_id = ${fileChapterSource.id}") }
                .onSuccess { logger.d(MIGRATE_TAG, "Success delete record in DB fileChapterSource = $it") }
                .onFailure {
                    logger.d(MIGRATE_TAG, "Fail deleting db record")
                    logger.d(MIGRATE_TAG, it.stackTraceToString())
                }
            runCatching { databaseHelper.writableDatabase.execSQL("DELETE FROM DownloadedBookId WHERE _id = ${fileChapterSource.bookId}") }
                .onSuccess { logger.d(MIGRATE_TAG, "Success delete record in DB downloadedBooks $it") }
                .onFailure {
                    logger.d(MIGRATE_TAG, "Fail deleting download record")
                    logger.d(MIGRATE_TAG, it.stackTraceToString())
                }
            runCatching {
                val deleted = fileChapterSource.source.toFile().delete()
                logger.d(MIGRATE_TAG, "Success delete file = $deleted")
            }
                .onFailure {
                    logger.d(MIGRATE_TAG, "Fail deleting file")
                    logger.d(MIGRATE_TAG, it.stackTraceToString())
                }
        }
    }

    /**
     * There are no constraints, so the request can run as soon as WorkManager schedules it. KEEP
     * drops this request while unique work with the same name is still pending or running.
     */
    private fun startWorkerMigrateAnotherBooks() {
        val workRequest = OneTimeWorkRequestBuilder<MigrateToNewPlayerWorker>()
            .setConstraints(Constraints.NONE)
            .setId(UUID.fromString(WORKER_UUID))
            .build()
        logger.d(MIGRATE_TAG, "Start worker")
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORKER_NAME,
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Read once per instance on first access. Later writes to the preference are not seen through
     * this property.
     */
    private val playerMigrated: Boolean by lazy { preferences.getBoolean("ru.calvovel.android.PLAYER_WAS_MIGRATED", false) }
    /**
     * Defaults to -1 when no book is stored. A map lookup with -1 then finds nothing, and every
     * book counts as another book.
     */
    private val bookInPlayer: Long by lazy { preferences.getLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", -1L) }

    /**
     * Starts the load only when migration is not marked done and no load was launched before.
     * GlobalScope ties the job to no lifecycle.
     */
    fun initialize() {
        if (!playerMigrated && jobInit == null) {
            jobInit = GlobalScope.launch {
                internalInit()
            }
        }
    }

    /**
     * Converts books one after another, skipping the book in the player. The done flag is set only
     * after the loop finishes. For example, with map keys 5 and 7 and bookInPlayer 5, only book 7
     * is converted and then the flag is written. If no other books exist, it returns without
     * setting the flag.
     */
    internal suspend fun migrateAnotherBooks() = withContext(coroutineDispatcherProvider.io()) {
        logger.d(MIGRATE_TAG, "^^^^^^^^^^^^^^^^^^^^^^^^^^^^")
        logger.d(MIGRATE_TAG, "^^^^^^^^^^^^^^^^^^^^^^^^^^^^")
        logger.d(MIGRATE_TAG, "Start migrate another books")
        // If initialize was never called, jobInit is null. The map is then empty and the method
        // finds no books.
        if (jobInit?.isActive == true) {
            logger.d(MIGRATE_TAG, "Wait initialize")
            jobInit?.join()
            logger.d(MIGRATE_TAG, "Continue migrate another books")
        }
        val fileChapterSourcesGroupedByBookId = groupedByBookIdFileChapterSources
        val filtered =
            fileChapterSourcesGroupedByBookId.filterKeys { it != bookInPlayer }
        if (filtered.isEmpty()) {
            logger.d(MIGRATE_TAG, "Not found another books")

            return@withContext
        }
        val migratedBooks = mutableListOf<Long>()
        filtered.forEach { (bookId, fileChapterSourceList) ->
            convertFileChapterSourceList(bookId, fileChapterSourceList)
            migratedBooks.add(bookId)
            logger.d(MIGRATE_TAG, "Migrated ${migratedBooks.size} from ${filtered.size}")
        }
        preferences.putBoolean("ru.calvovel.android.PLAYER_WAS_MIGRATED", true)
        logger.d(MIGRATE_TAG, "Finish migrate another books")
    }

    /**
     * Returns at once when migration is already marked done. This method never sets the flag
     * itself; only migrateAnotherBooks or an empty load does.
     */
    suspend fun migrateBooks() {
        if (playerMigrated) {
            return
        }
        withContext(coroutineDispatcherProvider.io()) {
            logger.d(MIGRATE_TAG, "Start migrate book in player")
            if (jobInit?.isActive == true) {
                logger.d(MIGRATE_TAG, "Wait initialize")
                jobInit?.join()
                logger.d(MIGRATE_TAG, "Continue migrate book in player")
            }
            logger.d(MIGRATE_TAG, "Book in player $bookInPlayer")
            val fileSourcesInPlayer = groupedByBookIdFileChapterSources[bookInPlayer]
            logger.d(MIGRATE_TAG, "fileSourcesInPlayer")
            logger.d(MIGRATE_TAG, fileSourcesInPlayer.toString())
            // A player book with no old records is skipped.
            fileSourcesInPlayer?.let {
                convertFileChapterSourceList(bookInPlayer, it)
            }
            logger.d(MIGRATE_TAG, "Finish migrate book in player")
            // The player book's key stays in the map after conversion, so it is filtered out here.
            // This ensures the request is enqueued only when some other book is present.
            val notIsPlayerIsSource =
                groupedByBookIdFileChapterSources.filterKeys { it != bookInPlayer }
            if (notIsPlayerIsSource.isNotEmpty()) {
                startWorkerMigrateAnotherBooks()
            } else {
                logger.d(MIGRATE_TAG, "Worker doesnt start because not found books for migrations")
            }
        }
    }
}
