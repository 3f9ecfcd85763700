/*
 * Syncs server time by asking the time sources in list order until one returns a non-null offset,
 * then stores that offset through TimeUtils. If every source returns null, nothing is stored and
 * the earlier value stays.
 */
package ru.calvovel.android.network.time.data

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.time.domain.TimeDataSource
import ru.calvovel.android.network.time.domain.TimeSyncRepository

internal class TimeSyncRepositoryImpl(
    private val timeDataSources: List<TimeDataSource>,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val timeUtils: TimeUtils
) : TimeSyncRepository {
    override suspend fun syncServerTime() {
        // Runs the sources, which block on network calls, on the dispatcher returned by io().
        withContext(coroutineDispatcherProvider.io()) {
            var serverTimeDiffMs: Long? = null

            for (timeDataSource in timeDataSources) {
                serverTimeDiffMs = timeDataSource.getServerTimeDiff()
                if (serverTimeDiffMs != null) {
                    break
                }
            }

            if (serverTimeDiffMs != null) {
                timeUtils.setServerTimeDiff(serverTimeDiffMs)
            }
        }
    }
}
