/*
 * Supplies the instance for a Koin factory of LoadArtListByUrlUseCase. It takes the pagination
 * repository from the calling scope, so within one section scope every new use case wraps the same
 * scoped repository instance.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class SectionListModuleSectionListModuleLambdaInlinedFactoryOfDefaultClosure0x1x2 : Function2<Scope, ParametersHolder, LoadArtListByUrlUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoadArtListByUrlUseCase {
        val artListPaginationFoundationRepository = scope.get<ArtListPaginationFoundationRepository>(null, null)
        return LoadArtListByUrlUseCase(artListPaginationFoundationRepository)
    }
}
