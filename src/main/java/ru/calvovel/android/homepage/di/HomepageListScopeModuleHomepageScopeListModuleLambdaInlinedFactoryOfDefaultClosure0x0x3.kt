/*
 * Builds SubscribeToFacetsListUseCase over the pagination repository taken from the scope passed
 * to invoke.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase

class HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x3 : (Scope, ParametersHolder) -> SubscribeToFacetsListUseCase {
    /**
     * Resolved inside a list scope, this is the same repository instance that the scope's other
     * use cases receive, not a copy of its own.
     */
    override fun invoke(_scope: Scope, holder: ParametersHolder): SubscribeToFacetsListUseCase = SubscribeToFacetsListUseCase(
        artListPaginationHomepageRepository = _scope.get<ArtListPaginationFoundationRepository>(
            qualifier = null,
            parameters = null
        )
    )
}
