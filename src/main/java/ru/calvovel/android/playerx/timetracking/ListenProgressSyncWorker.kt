/*
 * Runs as a background coroutine worker that drains stored listen events. It sends them to the
 * server grouped as one event per book. Each pass reads every stored row, merges rows by book and
 * rounds progress up to tens. It sends the batch through the loader and deletes the sent rows
 * unless the result says to retry. The last-sync timestamp is written only once the store is
 * empty.
 */
package ru.calvovel.android.playerx.timetracking

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.models.ListenProgressEvent
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.playerx.timetracking.ListenProgressLoader.Companion.CODE_EVENT_ERROR
import ru.calvovel.android.playerx.timetracking.ListenProgressLoader.Companion.CODE_NETWORK_ERROR
import ru.calvovel.android.playerx.timetracking.ListenProgressLoader.Companion.CODE_SUCCESS

class ListenProgressSyncWorker(appContext: Context,
                               workerParams: WorkerParameters):CoroutineWorker(appContext, workerParams),
    KoinComponent {
    private val repository: ListenEventsRepository by inject()
    private val loader: ListenProgressLoader by inject()
    private val prefs: LTPreferences by inject()
    private val logHelper: LogHelper by inject()

    /**
     * Returns the row ids to delete paired with one merged event per bookId. The iterator is
     * closed by use even if reading throws.
     */
    private fun getEvents():Pair<MutableList<Long>, MutableMap<Long, ListenProgressEvent>> {
        val eventsToSendMap = mutableMapOf<Long, ListenProgressEvent>()
        val eventsToDeleteList = mutableListOf<Long>()
        repository.getEventsIterator().use { wrapped -> val it = wrapped.iterator()
            while (it.hasNext()) {
                val event = it.next()
                logHelper.logState("event: $event")
                // The first row seen for a book starts a fresh accumulator; later rows for that
                // book add to the same object.
                val sendEvent = eventsToSendMap.getOrElse(event.bookId, {
                    ListenProgressEvent()
                })
                // Progress counts are summed across rows, while percentile and bookType are
                // overwritten, so the last row iterated wins.
                sendEvent.apply {
                    bookId = event.bookId
                    progressCount += event.progressCount
                    percentile = event.percentile
                    bookType = event.bookType
                }
                eventsToSendMap[event.bookId] = sendEvent
                // Rows with a null id are merged into the batch but never queued for deletion.
                event.id?.let {
                    eventsToDeleteList.add(it.toLong())
                }
            }
        }
        return eventsToDeleteList to eventsToSendMap
    }

    /**
     * Rounds up to a multiple of ten: 23 gives 2 plus 1 for remainder 3, which is 30. A value of
     * 30 stays 30.
     */
    private fun round(value: Int):Int {
        var nVal = value / 10
        val mod: Int = value % 10
        if (mod > 0) nVal++
        return nVal * 10
    }

    override suspend fun doWork():Result {
        logHelper.logState("sync start")
        // The count is re-read on every pass, so rows added while a batch is in flight are picked
        // up by the next pass.
        while (repository.getCount() > 0) {
            logHelper.logState("combine events")
            val events = getEvents()
            val eventsToSend = events.second.values.toList()
            eventsToSend.forEach {
                it.progressCount = round(it.progressCount)
            }
            logHelper.logState("result events array to send: $eventsToSend")
            when(loader.sendEvents(eventsToSend)) {
                // Returns before any deletion, so the rows stay stored and the whole batch is
                // rebuilt when WorkManager reruns the worker.
                CODE_NETWORK_ERROR -> {
                    logHelper.logState("send error, network is unavailable, try another time")
                    return Result.retry()
                }
                // Rejected events are deleted just like sent ones, so the same batch is not sent
                // again.
                CODE_EVENT_ERROR ->{
                    logHelper.logState("event has been sent, remove them from db")
                    repository.removeEvents(events.first)
                }
                CODE_SUCCESS -> {
                    logHelper.logState("event has been sent, remove them from db")
                    repository.removeEvents(events.first)
                }
            }
        }
        // Reached only after the loop ends with zero stored rows; a retry leaves the previous
        // timestamp in place.
        prefs.putLong("ru.calvovel.android.player.timetracking.ProgressTracker.PREF_LAST_LISTEN_PROGRESS_SYNC_TIME", System.currentTimeMillis())
        logHelper.logState("sync complete")
        return Result.success()
    }

}
