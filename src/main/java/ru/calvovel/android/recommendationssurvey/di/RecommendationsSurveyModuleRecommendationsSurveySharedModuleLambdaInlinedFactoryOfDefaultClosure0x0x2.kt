/*
 * Koin definition that creates the saved-survey-results use case from the repository in the
 * resolving scope.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetSurveyResultsUseCase

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 :
    Function2<Scope, ParametersHolder, GetSurveyResultsUseCase> {
    /**
     * A new use case is made on each call, but it reuses the repository held by the same survey
     * scope instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = GetSurveyResultsUseCase(
        recommendationsSurveyRepository = scope.get<RecommendationsSurveyRepository>()
    )
}
