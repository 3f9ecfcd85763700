/*
 * Saves one analytics event to the local repository by delegating to createOrUpdateEvent.
 */
package ru.calvovel.android.analytics.domain.usecases

import ru.calvovel.android.analytics.domain.LitresAnalyticsLocalRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent

@AllOpen
class SaveEventToCacheUseCase constructor(private val cacheRepository: LitresAnalyticsLocalRepository) {

    /**
     * Suspends until the repository call returns; internal, so callable only within this module.
     */
    internal suspend operator fun invoke(event: LitresAnalyticsEvent) {
        cacheRepository.createOrUpdateEvent(event)
    }
}
