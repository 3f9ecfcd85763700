/*
 * Sends a survey result through the repository and then forces a homepage refresh. The caller gets
 * the send outcome as an Either, so a NetworkFailure can be told apart from success.
 */
package ru.calvovel.android.recommendationssurvey.domain.scenario

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyResult
import ru.calvovel.android.shared.homepage.domain.usecase.ForceHomepageRefreshUseCase

class SendSurveyResultsScenario(
    private val recommendationsSurveyRepository: RecommendationsSurveyRepository,
    private val forceHomepageRefreshUseCase: ForceHomepageRefreshUseCase,
) {
    // Refreshes the homepage only after the results were sent successfully
    suspend operator fun invoke(result: SurveyResult): Either<NetworkFailure, Unit> =
        recommendationsSurveyRepository.sendSurveyResults(result).map {
            // The declared return type makes the success value Unit, so the refresh's own result
            // is not passed back to the caller.
            forceHomepageRefreshUseCase()
        }
}
