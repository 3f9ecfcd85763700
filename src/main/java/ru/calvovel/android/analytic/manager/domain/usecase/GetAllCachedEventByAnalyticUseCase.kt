/*
 * Loads every cached event for one analytic type from the repository.
 */
package ru.calvovel.android.analytic.manager.domain.usecase

import ru.calvovel.android.analytic.manager.domain.models.AnalyticCache
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class GetAllCachedEventByAnalyticUseCase(private val analyticCacheRepository: AnalyticCacheRepository) {
    /**
     * The list comes back unchanged, so filtering and ordering are whatever the repository
     * implementation applies.
     */
    suspend operator fun invoke(analyticType: String): List<AnalyticCache> = analyticCacheRepository.getAllEvents(analyticType)
}
