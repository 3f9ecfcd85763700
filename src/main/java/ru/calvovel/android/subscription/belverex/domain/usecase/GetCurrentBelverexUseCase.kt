/*
 * Returns belverex details from the cache or from a load, trying one first and falling back to the
 * other.
 */
package ru.calvovel.android.subscription.belverex.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository

@AllOpen
class GetCurrentBelverexUseCase(
    private val belverexRepository: BelverexRepository,
) {
    /**
     * Default: the load runs only when nothing is cached; prioritizeNetwork flips the order. Null
     * only if both sources give null.
     */
    suspend operator fun invoke(prioritizeNetwork: Boolean = false): BelverexDetailedInfoDomain? {
        return if (prioritizeNetwork) {
            belverexRepository.loadBelverex() ?: belverexRepository.getCachedBelverex()
        } else {
            belverexRepository.getCachedBelverex() ?: belverexRepository.loadBelverex()
        }
    }
}
