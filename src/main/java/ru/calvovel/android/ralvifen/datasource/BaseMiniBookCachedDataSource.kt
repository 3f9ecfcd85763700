/*
 * Keeps a local cache of books under one cacheId and decides when that cache is still fresh.
 * isCacheValid combines a reload time with a local count. The reload time comes from memory or,
 * failing that, from the cache-info row stored for cacheId. saveResponse stores a network response
 * in one transaction, then runs per-book hooks and maps each book to T. clear deletes the
 * cache-info rows for cacheId and resets the in-memory values so the next check reads the database
 * again.
 */
package ru.calvovel.android.ralvifen.datasource

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.j256.ormlite.stmt.Where
import java.sql.SQLException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.db.helpers.callInTransactionSuspend
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.base.models.CatalitBookItem
import ru.calvovel.android.network.response.BooksResponse
import kotlin.time.TimeSource

/**
 * Subclasses supply mapBookToItem and may override saveAdditionalFields and clearCache; cacheId
 * picks which cache rows this instance reads and deletes.
 */
abstract class BaseMiniBookCachedDataSource<T>(
    internal val cacheId: String,
    internal val timeUtils: TimeUtils
) : LocalBookDataSource<T>, KoinComponent {
    val artFilesRepository: ArtFilesRepository by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ArtFilesRepositoryLookup(this, null, null)
    )
    val localDbBookDataSource: LocalDbBookDataSource by lazy(
        KoinPlatformTools.defaultLazyMode(),
        BaseMiniBookCachedDataSourceSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    val miniBookLocalDataSource: MiniBookLocalDataSource by lazy(
        KoinPlatformTools.defaultLazyMode(),
        BaseMiniBookCachedDataSourceSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    val databaseHelper: DatabaseHelper = DatabaseHelper.getInstance()
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Starts as UNSET widened to Long, -1L; while it holds that value getLastReloadTime falls back
     * to the database.
     */
    internal var lastReloadTime = UNSET.toLong()
    open var localCount = UNSET
    open var localBannedCount = UNSET
    private val mutex = Mutex()

    companion object {
        // Four hours, 14,400,000 ms.
        val BOOKS_CACHE_TIME = TimeUnit.HOURS.toMillis(4)

        // Marks a cached value that has not been loaded yet
        const val UNSET = -1
    }

    /**
     * When no cache-info row exists, this yields 0, so isCacheValid compares 14,400,000 against
     * the current time.
     */
    suspend fun getLastReloadTime(): Long = withContext(dispatcher) {
        if (lastReloadTime != UNSET.toLong()) {
            lastReloadTime
        } else {
            databaseHelper.bookCacheInfoDao.getCacheInfoById(cacheId)?.firstLoadDate ?: 0L
        }
    }

    override suspend fun getLocalCount(): Int =
        withContext(dispatcher) { loadLocalCount() }

    override suspend fun getLocalBannedCount(): Int =
        withContext(dispatcher) { loadLocalBannedCount() }

    /**
     * Example: a reload time of 1,000,000 gives 15,400,000, so the cache is valid only while the
     * current time is below that and at least one book is stored locally.
     */
    override suspend fun isCacheValid(): Boolean {
        val lastReloadTime = getLastReloadTime()
        val checkedToTime = lastReloadTime + BOOKS_CACHE_TIME
        // The local count is only queried while the cache time has not expired
        return checkedToTime > timeUtils.getCurrentTime() && getLocalCount() > 0
    }

    /**
     * saveResponseData fills localStoredBookmarks inside the transaction; an SQLException returns
     * Left with code -10 and maps no books.
     */
    override suspend fun saveResponse(response: BooksResponse): Either<BookDataSourceFailure, List<T>> {
        val localStoredBookmarks = mutableListOf<Bookmark?>()

        try {
            databaseHelper.callInTransactionSuspend(
                dispatcher,
                block = { saveResponseData(response, localStoredBookmarks) }
            )
        } catch (e: SQLException) {
            return Either.Left(BookDataSourceFailure(-10, "Can't save response"))
        }

        // Runs after the transaction has finished, so failures here do not roll back what was
        // already saved.
        response.books.forEach { book ->
            saveAdditionalFields(book)
        }
        // Every book is mapped with the same non-null bookmarks collected during the transaction.
        val storedBooks = response.books.map { book ->
            mapBookToItem(
                book = book,
                bookmarks = localStoredBookmarks.filterNotNull()
            )
        }
        return Either.Right(storedBooks)
    }

    override suspend fun clear() {
        withContext(dispatcher) {
            try {
                val startTime = TimeSource.Monotonic.markNow()
                val removedNumber: Int =
                    DatabaseSync.bookCacheInfoDaoMutex.withLock {
                        val bookCacheInfoDao = databaseHelper.bookCacheInfoDao
                        val deleteBuilder = bookCacheInfoDao
                            .deleteBuilder()
                        val where: Where<*, *> = deleteBuilder.where()
                        where
                            .eq("cache_tag", cacheId)
                        deleteBuilder.delete()
                    }
                val totalSyncTime = startTime.elapsedNow()
                // A slow delete is only reported as an info-priority non-fatal; it is not undone.
                if (totalSyncTime > DatabaseSync.maxSyncTime) {
                    FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "info")
                    FirebaseCrashlytics.getInstance().recordException(DatabaseTimeoutException(totalSyncTime))
                }
            } catch (e: SQLException) {
                // The wrapped rethrow skips the reset below, so in-memory values survive a failed
                // delete.
                throw RuntimeException(e)
            }
            // After the reset, getLastReloadTime queries the database again, and with the row
            // deleted it yields 0, making isCacheValid false.
            mutex.withLock {
                lastReloadTime = UNSET.toLong()
                localCount = UNSET
                localBannedCount = UNSET
            }
        }
    }

    /**
     * Does nothing by default.
     */
    @Throws(Exception::class)
    open suspend fun clearCache(cacheInfo: BookCacheInfo) {
    }

    abstract suspend fun mapBookToItem(
        book: CatalitBookItem,
        bookmarks: List<Bookmark>
    ): T

    /**
     * Default no-op; saveResponse calls it once per book, after the transaction.
     */
    open suspend fun saveAdditionalFields(book: CatalitBookItem) {}
}
