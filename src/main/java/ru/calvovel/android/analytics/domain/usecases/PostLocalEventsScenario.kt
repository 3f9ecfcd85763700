/*
 * Drains the analytics cache in pages of 50, passing each event through TryPostEventScenario under
 * a mutex, so overlapping calls run one after another. Ids whose send returns ErrorSendEvent are
 * excluded from later page queries, so they are not retried in the same run. The loop budget is
 * the count read at the start, reduced by 50 per page whatever the page holds.
 */
package ru.calvovel.android.analytics.domain.usecases

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.domain.models.ErrorSendEvent
import ru.calvovel.android.logger.Logger

class PostLocalEventsScenario(
    private val getEventsFromCacheUseCase: GetEventsFromCacheUseCase,
    private val getCountEventsFromCacheUseCase: GetCountEventsFromCacheUseCase,
    private val tryPostEventScenario: TryPostEventScenario,
    private val converter: Converter,
    private val logger: Logger,
) {
    private val mutex = Mutex()

    suspend operator fun invoke() {
        mutex.withLock {
            var totalEventsToPost = getCountEventsFromCacheUseCase()
            val listIgnoredIds = mutableListOf<String>()
            while (totalEventsToPost > 0) {
                val eventList = getEventsFromCacheUseCase(
                    ignoredEventIds = listIgnoredIds.toMutableList(),
                    limit = REQUESTING_EVENT_LIMIT,
                )
                logger.d("post local events to sync: ${eventList.size} total count: $totalEventsToPost")
                eventList.forEach { event ->
                    val result = tryPostEventScenario(converter.toDomainModel(event))
                    if (result is ErrorSendEvent) {
                        listIgnoredIds.add(event.eventId)
                    }
                }
                // With 120 cached events, the budget goes 120, 70, 20, then -30, giving three
                // fetches.
                totalEventsToPost -= REQUESTING_EVENT_LIMIT
                // Once more than 100 ids have failed, the run stops early.
                if (listIgnoredIds.size > 100) {
                    logger.d("A lot of error of sending analytics events. Skip them")
                    break
                }
            }
        }
    }

    companion object {
        const val REQUESTING_EVENT_LIMIT = 50
    }
}
