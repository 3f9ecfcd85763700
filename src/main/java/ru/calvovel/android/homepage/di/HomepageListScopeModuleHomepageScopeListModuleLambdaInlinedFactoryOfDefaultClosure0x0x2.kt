/*
 * Builds LoadArtListByUrlUseCase over the pagination repository resolved from the scope passed to
 * invoke.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 : (Scope, ParametersHolder) -> LoadArtListByUrlUseCase {
    /**
     * Inside a list scope, this lookup returns the single scoped repository, so every use case
     * built there shares its state.
     */
    override fun invoke(_scope: Scope, holder: ParametersHolder): LoadArtListByUrlUseCase = LoadArtListByUrlUseCase(
        artListPaginationHomepageRepository = _scope.get<ArtListPaginationFoundationRepository>(
            qualifier = null,
            parameters = null
        )
    )
}
