/*
 * Koin definition that builds the art-options use case from the repository in the resolving scope.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetArtOptionsForSurveyUseCase

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, GetArtOptionsForSurveyUseCase> {
    /**
     * Inside the survey scope this returns that scope's single repository instance, which is bound
     * through its interface.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = GetArtOptionsForSurveyUseCase(
        recommendationsSurveyRepository = scope.get<RecommendationsSurveyRepository>()
    )
}
