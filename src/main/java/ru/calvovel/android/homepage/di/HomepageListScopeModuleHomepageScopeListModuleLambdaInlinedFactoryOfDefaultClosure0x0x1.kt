/*
 * Builds the list scope's LoadArtListByUrlDataScenario by resolving its URL use case and its load
 * use case from the scope Koin passes in.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> LoadArtListByUrlDataScenario {
    /**
     * Both lookups go by type with no qualifier or parameters. Each call yields new use cases, but
     * the load use case wraps the scope's single repository.
     */
    override fun invoke(_scope: Scope, holder: ParametersHolder): LoadArtListByUrlDataScenario = LoadArtListByUrlDataScenario(
        getStringUrlFromArtListUrlDataUseCase = _scope.get<GetStringUrlFromArtListUrlDataUseCase>(
            qualifier = null,
            parameters = null
        ),
        loadArtListByUrlUseCase = _scope.get<LoadArtListByUrlUseCase>(
            qualifier = null,
            parameters = null
        )
    )
}
