/*
 * Koin definition that builds the genres use case from the repository in the resolving scope.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetGenresForSurveyUseCase

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x4 :
    Function2<Scope, ParametersHolder, GetGenresForSurveyUseCase> {
    /**
     * A fresh use case is made on each get, while the repository it receives is the one instance
     * shared within the survey scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = GetGenresForSurveyUseCase(
        recommendationsSurveyRepository = scope.get<RecommendationsSurveyRepository>()
    )
}
