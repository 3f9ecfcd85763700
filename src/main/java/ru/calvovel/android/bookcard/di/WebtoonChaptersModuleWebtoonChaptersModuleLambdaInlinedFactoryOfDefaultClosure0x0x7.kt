/*
 * Builds a RefreshArtListByUrlUseCase from a Koin scope, passing it the scope's
 * BookFlowFoundationRepository for MiniBookDomain.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x7 :
    Function2<Scope, ParametersHolder, RefreshArtListByUrlUseCase> {
    /**
     * Each call creates a new use case. If the scope has no definition for the repository, get
     * throws before the constructor runs.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): RefreshArtListByUrlUseCase =
        RefreshArtListByUrlUseCase(
            artListPaginationHomepageRepository = scopeInvoke.get<BookFlowFoundationRepository<MiniBookDomain>>(),
        )
}
