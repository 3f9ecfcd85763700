/*
 * Fetches at most limit cached analytics events, skipping the given ids, by forwarding both
 * arguments to the local repository; PostLocalEventsScenario pages through the cache with it.
 */
package ru.calvovel.android.analytics.domain.usecases

import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

class GetEventsFromCacheUseCase(
    private val cacheRepository: LitresAnalyticsLocalRepository
) {

    internal suspend operator fun invoke(
        ignoredEventIds: List<String>,
        limit: Int
    ): List<LitresAnalyticsEvent> {
        return cacheRepository.getEvents(
            ignoredEventIds = ignoredEventIds,
            limit = limit
        )
    }
}
