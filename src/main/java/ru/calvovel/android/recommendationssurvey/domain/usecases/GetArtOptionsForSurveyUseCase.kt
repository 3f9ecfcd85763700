/*
 * Fetches survey art options for the chosen genre ids by delegating to the repository and
 * returning its result unchanged.
 */
package ru.calvovel.android.recommendationssurvey.domain.usecases

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyArtOption

class GetArtOptionsForSurveyUseCase(private val recommendationsSurveyRepository: RecommendationsSurveyRepository) {
    suspend operator fun invoke(genreIds: List<Long>): Either<NetworkFailure, List<SurveyArtOption>> {
        // Empty or duplicate ids reach the repository unchecked.
        return recommendationsSurveyRepository.getArtOptions(genreIds)
    }
}
