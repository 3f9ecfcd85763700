/*
 * Builds IsTestDashBoardForSearchEnabledUseCase around RemoteConfig from the scope.
 * GetSearchDashBoardScenario requests it, and because the definition is a factory, each of those
 * scenarios receives a separate instance.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.search.domain.usecases.IsTestDashBoardForSearchEnabledUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x20 :
    Function2<Scope, ParametersHolder, IsTestDashBoardForSearchEnabledUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsTestDashBoardForSearchEnabledUseCase =
        IsTestDashBoardForSearchEnabledUseCase(scope.get<RemoteConfig>())
}
