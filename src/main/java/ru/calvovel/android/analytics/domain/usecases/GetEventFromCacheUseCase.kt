/*
 * Looks up one cached analytics event by its id through the local repository, passing back the
 * repository's nullable result unchanged.
 */
package ru.calvovel.android.analytics.domain.usecases

import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

@AllOpen
class GetEventFromCacheUseCase(
    private val cacheRepository: LitresAnalyticsLocalRepository
) {

    internal suspend operator fun invoke(eventId: String): LitresAnalyticsEvent? {
        return cacheRepository.getEvent(eventId)
    }
}
