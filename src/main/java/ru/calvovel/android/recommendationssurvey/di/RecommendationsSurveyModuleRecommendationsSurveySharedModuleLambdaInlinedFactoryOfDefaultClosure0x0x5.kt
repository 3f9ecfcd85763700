/*
 * Koin definition for the scenario that preloads the survey's initial data from the saved-results
 * and genres use cases.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.recommendationssurvey.domain.scenario.PreloadSurveyInitialDataScenario
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetGenresForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetSurveyResultsUseCase

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x5 :
    Function2<Scope, ParametersHolder, PreloadSurveyInitialDataScenario> {
    /**
     * Both use cases are factories in the same scope, so each build creates new use case objects.
     * Those objects still share the scope's single repository, so preloading and later screens
     * read through the same repository instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PreloadSurveyInitialDataScenario {
        return PreloadSurveyInitialDataScenario(
            getSurveyResultsUseCase = scope.get<GetSurveyResultsUseCase>(),
            getGenresForSurveyUseCase = scope.get<GetGenresForSurveyUseCase>(),
        )
    }
}
