/*
 * Removes one cached event by id through the repository.
 */
package ru.calvovel.android.analytic.manager.domain.usecase

import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class DeleteCachedEventUseCase(private val analyticCacheRepository: AnalyticCacheRepository) {
    /**
     * Must run inside a coroutine, and the result for an unknown id depends on the repository
     * implementation.
     */
    suspend operator fun invoke(id: Int) {
        analyticCacheRepository.deleteEvent(id)
    }
}
