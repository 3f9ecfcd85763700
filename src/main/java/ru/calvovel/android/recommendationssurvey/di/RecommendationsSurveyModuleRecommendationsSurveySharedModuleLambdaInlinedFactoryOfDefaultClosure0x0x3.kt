/*
 * Koin definition that puts together the scenario for sending survey results from the repository
 * and the homepage-refresh use case.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.scenario.SendSurveyResultsScenario
import ru.calvovel.android.shared.homepage.domain.usecase.ForceHomepageRefreshUseCase

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x3 :
    Function2<Scope, ParametersHolder, SendSurveyResultsScenario> {
    /**
     * Both dependencies are looked up by type. The refresh use case is not declared in the survey
     * module, so it must be reachable from this scope or the root scope, or resolution fails.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = SendSurveyResultsScenario(
        recommendationsSurveyRepository = scope.get<RecommendationsSurveyRepository>(),
        forceHomepageRefreshUseCase = scope.get<ForceHomepageRefreshUseCase>()
    )
}
