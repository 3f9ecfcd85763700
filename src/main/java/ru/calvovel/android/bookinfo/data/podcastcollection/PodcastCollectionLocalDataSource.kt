/*
 * Reads and writes PodcastCollectionDb rows keyed by book id through the helper's
 * podcastCollectionDao, returning SQLException as Either.Left instead of throwing. Reads call the
 * DAO directly. Writes run under DatabaseSync.podcastCollectionMutex, so they never overlap with
 * other code holding that lock. Writes that take longer than DatabaseSync.maxSyncTime are reported
 * to Crashlytics as non-fatal.
 */
package ru.calvovel.android.bookinfo.data.podcastcollection

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.sql.SQLException
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.models.book.PodcastCollectionDb
import ru.calvovel.android.core.utils.Either

@AllOpen
class PodcastCollectionLocalDataSource(
    private val databaseHelper: DatabaseHelper,
) {

    /**
     * Only SQLException is turned into Left; any other exception thrown by the DAO reaches the
     * caller.
     */
    fun getByBookId(bookId: Long): Either<SQLException, PodcastCollectionDb> {
        return try {
            Either.Right(databaseHelper.podcastCollectionDao.queryForId(bookId))
        } catch (exception: SQLException) {
            Either.Left(exception)
        }
    }

    suspend fun update(podcastCollectionDb: PodcastCollectionDb): Either<SQLException, Unit> {
        return try {
            val helper = databaseHelper
            // The mark is taken before acquiring the mutex, so the measured time includes waiting
            // for the lock as well as the write itself.
            val start = TimeSource.Monotonic.markNow()
            val status = DatabaseSync.podcastCollectionMutex.withLock {
                helper.podcastCollectionDao.createOrUpdate(podcastCollectionDb)
            }
            // Elapsed time is read after the lock is released; the createOrUpdate status is
            // discarded.
            val (_, elapsed) = TimedValue(status, start.elapsedNow())

            // Report database writes that took longer than the allowed sync time
            if (elapsed > DatabaseSync.maxSyncTime) {
                // The custom key is set before recordException so that this report carries the
                // "info" priority.
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "info")
                FirebaseCrashlytics.getInstance()
                    .recordException(DatabaseTimeoutException(elapsed))
            }
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(exception)
        }
    }
}
