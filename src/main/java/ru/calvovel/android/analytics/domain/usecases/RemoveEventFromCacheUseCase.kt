/*
 * Deletes the cached analytics event with the given id by delegating to the local repository's
 * removeEvent.
 */
package ru.calvovel.android.analytics.domain.usecases

import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class RemoveEventFromCacheUseCase(
    private val cacheRepository: LitresAnalyticsLocalRepository
) {

    internal suspend operator fun invoke(eventId: String) {
        cacheRepository.removeEvent(eventId)
    }
}
