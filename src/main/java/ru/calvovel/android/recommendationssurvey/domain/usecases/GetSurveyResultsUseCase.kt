/*
 * Loads survey results from the repository and gives callers a plain SurveyResult rather than an
 * Either, so they need no failure branch.
 */
package ru.calvovel.android.recommendationssurvey.domain.usecases

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyResult

class GetSurveyResultsUseCase(private val recommendationsSurveyRepository: RecommendationsSurveyRepository) {
    /**
     * Callers cannot tell a failed request from a result built with SurveyResult's defaults.
     */
    suspend operator fun invoke(): SurveyResult {
        // A failed request yields an empty result instead of an error
        return recommendationsSurveyRepository.getSurveyResults().rightOrNull() ?: SurveyResult()
    }
}
