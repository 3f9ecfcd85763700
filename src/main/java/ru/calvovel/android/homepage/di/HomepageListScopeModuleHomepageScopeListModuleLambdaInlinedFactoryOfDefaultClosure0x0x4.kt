/*
 * Builds RefreshArtListWithNewUrlUseCase from the scope's pagination repository and the
 * URL-building use case.
 */
package ru.calvovel.android.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase

class HomepageListScopeModuleHomepageScopeListModuleLambdaInlinedFactoryOfDefaultClosure0x0x4 : (Scope, ParametersHolder) -> RefreshArtListWithNewUrlUseCase {
    /**
     * The repository is the list scope's shared instance, and the URL use case is a root-level
     * factory, so each build gets a new one. If either lookup finds no definition, Koin throws and
     * nothing is built.
     */
    override fun invoke(_scope: Scope, holder: ParametersHolder): RefreshArtListWithNewUrlUseCase = RefreshArtListWithNewUrlUseCase(
        artListPaginationHomepageRepository = _scope.get<ArtListPaginationFoundationRepository>(
            qualifier = null,
            parameters = null
        ),
        getUrlFromArtListUrlDataUseCase = _scope.get<GetStringUrlFromArtListUrlDataUseCase>(
            qualifier = null,
            parameters = null
        )
    )
}
