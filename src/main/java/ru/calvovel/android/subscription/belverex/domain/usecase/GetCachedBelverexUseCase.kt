package ru.calvovel.android.subscription.belverex.domain.usecase

import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository

/**
 * Reads only the cached belverex and never loads it; null when nothing is cached.
 */
class GetCachedBelverexUseCase(
    private val belverexRepository: BelverexRepository,
) {
    suspend operator fun invoke(): BelverexDetailedInfoDomain? {
        return belverexRepository.getCachedBelverex()
    }
}
