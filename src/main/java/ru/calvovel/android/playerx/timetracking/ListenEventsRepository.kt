/*
 * Stores and removes ListenProgressEvent rows through the listenEventsDao of DatabaseHelper. The
 * suspend methods switch to the IO dispatcher before touching the database. The event iterator is
 * handed out directly, so the caller owns it and must close it. Saving and batch removal report
 * counts through LogHelper.
 */
package ru.calvovel.android.playerx.timetracking

import com.j256.ormlite.dao.CloseableWrappedIterable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ListenProgressEvent

class ListenEventsRepository(
    private val databaseHelper: DatabaseHelper,
    private val logger: LogHelper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend fun getCount() = withContext(coroutineDispatcherProvider.io()) {
        databaseHelper.listenEventsDao.countOf()
    }

    /**
     * Runs on the caller's thread with no dispatcher switch; the returned iterable keeps database
     * results open until it is closed.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun getEventsIterator(): CloseableWrappedIterable<ListenProgressEvent> = databaseHelper.listenEventsDao.wrappedIterable

    suspend fun removeEvent(listenEvent: ListenProgressEvent) =
        withContext(coroutineDispatcherProvider.io()) {
            // An event with a null id is skipped, so nothing is deleted and the result is null.
            listenEvent.id?.let {
                databaseHelper.listenEventsDao.deleteById(it)
            }
        }


    suspend fun removeEvents(ids: List<Long>) = withContext(coroutineDispatcherProvider.io()) {
        // All deletes run inside one batch call; an empty list deletes nothing but still logs zero
        // removed.
        databaseHelper.listenEventsDao.callBatchTasks {
            ids.forEach {
                databaseHelper.listenEventsDao.deleteById(it)
            }
        }
        logger.logState("events removed from db: ${ids.size}")
    }

    suspend fun saveEvent(listenEvent: ListenProgressEvent) {
        withContext(coroutineDispatcherProvider.io()) {
            databaseHelper.listenEventsDao.create(listenEvent)
            // The logged count is read after the insert, so it includes the event just created.
            logger.logState("current local events count: ${getCount()}")
        }
    }
}
