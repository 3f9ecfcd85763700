/*
 * Fetches the list of recommendation blocks by delegating straight to the repository, passing its
 * Either result through unchanged so a failure reaches the caller as a Left.
 */
package ru.calvovel.recommendations.domain.usecases

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.recommendations.domain.RecommendationsRepository
import ru.calvovel.recommendations.domain.models.RecommendationItem

class GetRecommendationBlocksUseCase(
    private val repository: RecommendationsRepository
) {
    suspend operator fun invoke(): Either<NetworkFailure, List<RecommendationItem>> =
        repository.getRecommendationBlocks()
}
