/*
 * Stores one cached analytics event through the repository from a coroutine.
 */
package ru.calvovel.android.analytic.manager.domain.usecase

import ru.calvovel.android.analytic.manager.domain.models.AnalyticCache
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class SaveCachedEventUseCase(private val analyticCacheRepository: AnalyticCacheRepository) {

    /**
     * The event, including its id, is handed over as is, and nothing here checks for duplicates or
     * fills in missing values.
     */
    suspend operator fun invoke(event: AnalyticCache) {
        analyticCacheRepository.saveEvent(event)
    }
}
