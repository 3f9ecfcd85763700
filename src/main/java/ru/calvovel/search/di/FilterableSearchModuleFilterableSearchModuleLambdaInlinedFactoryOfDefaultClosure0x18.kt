/*
 * Builds IsUpdatedNoveltyScreenTabAvailableUseCase from GetHomePageTabsUseCase,
 * AppConfigurationProvider and RemoteConfig resolved in the scope.
 */
package ru.calvovel.search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.homepage.domain.usecase.GetHomePageTabsUseCase
import ru.calvovel.search.domain.usecases.IsUpdatedNoveltyScreenTabAvailableUseCase

class FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x18 :
    Function2<Scope, ParametersHolder, IsUpdatedNoveltyScreenTabAvailableUseCase> {
    /**
     * All three are looked up again on every get because the definition is a factory. holder is
     * ignored. If any of the three types has no definition, the get throws before the use case is
     * constructed.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IsUpdatedNoveltyScreenTabAvailableUseCase =
        IsUpdatedNoveltyScreenTabAvailableUseCase(
            scope.get<GetHomePageTabsUseCase>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<RemoteConfig>()
        )
}
