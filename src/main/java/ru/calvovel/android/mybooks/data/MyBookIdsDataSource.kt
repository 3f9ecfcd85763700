/*
 * Loads every book id from the _id column of the book sort DAO's table as a set. The query holds
 * the shared DAO mutex and is timed. If it runs longer than the sync limit, Crashlytics records a
 * non-fatal timeout at info priority, but the ids are still returned.
 */
package ru.calvovel.android.mybooks.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.j256.ormlite.dao.RawRowMapper
import kotlin.time.measureTimedValue
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException

class MyBookIdsDataSource(
    private val databaseHelper: DatabaseHelper
) {
    suspend fun getIds(): Set<Long> {
        val (ids, elapsed) = measureTimedValue {
            DatabaseSync.bookSortDescDaoMutex.withLock {
                val bookSortDescDao = databaseHelper.bookSortDescDao
                val builder = bookSortDescDao.queryBuilder()
                // Selecting only _id makes each raw row a single column, which LongRowMapper
                // parses as a Long.
                builder.selectColumns("_id")
                bookSortDescDao.queryRaw(builder.prepare().statement, LongRowMapper).results
            }
        }
        if (elapsed > DatabaseSync.maxSyncTime) {
            FirebaseCrashlytics.getInstance().apply { setCustomKey("non_fatal_priority", "info") }
                .recordException(DatabaseTimeoutException(elapsed))
        }
        // A null result gives an empty set, and repeated ids collapse into one.
        return ids?.toSet() ?: emptySet()
    }

    private object LongRowMapper : RawRowMapper<Long> {
        override fun mapRow(columnNames: Array<out String>, resultColumns: Array<out String>): Long =
            resultColumns[0].toLong()
    }
}
