/*
 * Exposes the repository's recommendations model version lookup as one suspend call keyed by id,
 * passing its nullable result through unchanged.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.domain.MLModelVersionDomain

class GetRecommendationsModelVersionUseCase(
    private val mlModelVersionRepository: MLModelVersionRepository,
) {
    suspend operator fun invoke(id: String): MLModelVersionDomain? =
        mlModelVersionRepository.getRecommendationsModelVersion(id)
}
