/*
 * Builds GetSearchDashBoardScenario from a DashboardRepository and an
 * IsTestDashBoardForSearchEnabledUseCase, both taken from the scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.shared.homepage.domain.repository.DashboardRepository
import ru.calvovel.search.domain.usecases.GetSearchDashBoardScenario
import ru.calvovel.search.domain.usecases.IsTestDashBoardForSearchEnabledUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x19 :
    Function2<Scope, ParametersHolder, GetSearchDashBoardScenario> {
    /**
     * The flag use case comes from the factory in filterableSearchModule that wraps RemoteConfig,
     * so each scenario gets its own new flag use case; holder is not read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSearchDashBoardScenario =
        GetSearchDashBoardScenario(
            scope.get<DashboardRepository>(),
            scope.get<IsTestDashBoardForSearchEnabledUseCase>()
        )
}
