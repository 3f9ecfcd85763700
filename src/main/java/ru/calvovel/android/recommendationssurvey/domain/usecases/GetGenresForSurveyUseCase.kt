/*
 * Loads the survey's genre groups from the repository and returns either a network failure or the
 * grouped options untouched.
 */
package ru.calvovel.android.recommendationssurvey.domain.usecases

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyGenreGroup

class GetGenresForSurveyUseCase(private val recommendationsSurveyRepository: RecommendationsSurveyRepository) {
    suspend operator fun invoke(): Either<NetworkFailure, List<SurveyGenreGroup>> {
        // The failure is not handled here, so callers must check the Either.
        return recommendationsSurveyRepository.getGenreOptions()
    }
}
