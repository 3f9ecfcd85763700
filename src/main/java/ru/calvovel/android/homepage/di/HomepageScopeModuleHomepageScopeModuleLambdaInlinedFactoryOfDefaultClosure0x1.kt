/*
 * Koin definition lambda that builds a HomepageAnalytic from three dependencies fetched from the
 * calling scope. Each invoke constructs a new instance, and the ParametersHolder is ignored, so
 * callers cannot pass constructor arguments through it.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.usecase.SendBlockViewEventScenario

class HomepageScopeModuleHomepageScopeModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Each get passes no qualifier and no parameters, so the unqualified binding for the type
        // is used, and resolution fails if none exists.
        val analyticManager = scope.get<AnalyticManager>(AnalyticManager::class, null, null)
        val startCampaignUseCase = scope.get<StartCampaignUseCase>(StartCampaignUseCase::class, null, null)
        val sendBlockViewEventScenario =
            scope.get<SendBlockViewEventScenario>(SendBlockViewEventScenario::class, null, null)
        return HomepageAnalytic(analyticManager, startCampaignUseCase, sendBlockViewEventScenario)
    }
}
