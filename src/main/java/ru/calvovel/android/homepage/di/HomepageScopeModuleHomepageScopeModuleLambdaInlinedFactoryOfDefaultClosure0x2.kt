/*
 * Koin definition lambda producing a new SendBlockViewEventScenario from the analytics manager and
 * the recommendations-model-version use case found in the scope. The HomepageAnalytic factory in
 * this package asks the scope for a SendBlockViewEventScenario, so a binding for this type must be
 * resolvable wherever that factory runs.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.SendBlockViewEventScenario

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val analyticManager = scope.get<AnalyticManager>(AnalyticManager::class, null, null)
        val getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>(
            GetRecommendationsModelVersionUseCase::class,
            null,
            null
        )
        return SendBlockViewEventScenario(analyticManager, getRecommendationsModelVersionUseCase)
    }
}
