/*
 * Serializes access to six DatabaseHelper DAOs, giving each its own coroutine Mutex, and reports
 * any guarded call that runs longer than ten seconds as a non-fatal DatabaseTimeoutException. Each
 * DAO wrapper measures time around withLock, so the measured time includes waiting for the lock as
 * well as running the block. callInTransactionSuspend starts a block through ORMLite's
 * TransactionManager and awaits the Deferred that the callable hands back.
 */
package ru.calvovel.android.core.db.helpers

import androidx.compose.foundation.text.selection.MergedLogHelpers
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.support.ConnectionSource
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.BookCacheInfoDao
import ru.calvovel.android.core.db.dao.BookmarkDao
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.core.models.book.LocalDbBook

/**
 * The mutexes are separate, so calls on different DAOs can run at the same time while calls on the
 * same DAO wait in turn.
 */
internal object DatabaseSync {
    val cacheIdToBookIdDaoMutex = Mutex()
    val bookCacheInfoDaoMutex = Mutex()
    val bookSortDescDaoMutex = Mutex()
    val authorDaoMutex = Mutex()
    val localBookMutex = Mutex()
    val bookmarkDaoMutex = Mutex()
    val podcastCollectionMutex = Mutex()
    val podcastBookMutex = Mutex()

    /**
     * Threshold for withMeasureTime; a slower call is only logged, and it still completes and
     * returns normally.
     */
    val maxSyncTime = 10.toDuration(DurationUnit.SECONDS)
}

/**
 * Mutex is not reentrant, so calling authorDao again from inside block suspends forever; the same
 * holds for every wrapper below.
 */
suspend fun <T> DatabaseHelper.authorDao(block: suspend (Dao<Author, String>) -> T): T = withMeasureTime {
    DatabaseSync.authorDaoMutex.withLock { block(authorDao) }
}

suspend fun <T> DatabaseHelper.bookCacheInfoDao(block: suspend (BookCacheInfoDao) -> T): T = withMeasureTime {
    DatabaseSync.bookCacheInfoDaoMutex.withLock { block(bookCacheInfoDao) }
}

suspend fun <T> DatabaseHelper.cacheIdToBookIdDao(block: suspend (Dao<CacheIdToBookId, String>) -> T): T = withMeasureTime {
    DatabaseSync.cacheIdToBookIdDaoMutex.withLock { block(cacheIdToBookIdDao) }
}

suspend fun <T> DatabaseHelper.bookSortDescDao(block: suspend (Dao<BookSortDescriptor, Long>) -> T): T = withMeasureTime {
    DatabaseSync.bookSortDescDaoMutex.withLock { block(bookSortDescDao) }
}

suspend fun <T> DatabaseHelper.localBookDao(block: suspend (Dao<LocalDbBook, Long>) -> T): T = withMeasureTime {
    DatabaseSync.localBookMutex.withLock { block(localDbBookDao) }
}

suspend fun <T> DatabaseHelper.bookmarkDao(block: suspend (BookmarkDao) -> T): T = withMeasureTime {
    DatabaseSync.bookmarkDaoMutex.withLock { block(bookmarkDao) }
}

/**
 * Starts [block] on [dispatcher] inside a transaction on [connectionSource] and awaits its result.
 *
 * @see TransactionManager.callInTransaction
 * @see BatchTaskCallable
 */
suspend fun <T> DatabaseHelper.callInTransactionSuspend(
    dispatcher: CoroutineDispatcher,
    connectionSource: ConnectionSource = getConnectionSource(),
    tableName: String? = null,
    block: suspend CoroutineScope.() -> T
): T = coroutineScope {
    // callInTransaction returns whatever the callable returns, here the Deferred from async, and
    // the cast relies on that.
    val deferred = TransactionManager.callInTransaction(tableName, connectionSource, BatchTaskCallable(this, dispatcher, block)) as Deferred<*>
    // T is erased, so this cast is not checked at runtime and a wrong type fails later at the
    // caller.
    @Suppress("UNCHECKED_CAST")
    deferred.await() as T
}

/**
 * Runs block inline in the caller, which lets block suspend, and returns its result unchanged. For
 * example, a 12-second call is recorded but a call of exactly 10 seconds is not, because the
 * comparison is strict. If block throws, nothing is recorded.
 */
internal inline fun <T> withMeasureTime(
    block: () -> T
): T {
    val startTime = TimeSource.Monotonic.markNow()
    val result = block()
    val executionTime = startTime.elapsedNow()
    if (executionTime > DatabaseSync.maxSyncTime) {
        val ex = DatabaseTimeoutException(executionTime)
        MergedLogHelpers.a("non_fatal_priority", "info").recordException(ex)
    }
    return result
}
