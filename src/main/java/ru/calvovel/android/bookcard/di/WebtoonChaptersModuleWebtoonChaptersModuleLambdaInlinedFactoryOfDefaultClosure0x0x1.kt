/*
 * Builds a LoadMoreArtListByUrlUseCase from a Koin scope, passing it the scope's
 * BookFlowFoundationRepository for MiniBookDomain.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, LoadMoreArtListByUrlUseCase> {
    /**
     * Each call creates a new use case. If the scope has no definition for the repository, the get
     * call throws and nothing is built.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): LoadMoreArtListByUrlUseCase =
        LoadMoreArtListByUrlUseCase(
            artListPaginationHomepageRepository = scopeInvoke.get<BookFlowFoundationRepository<MiniBookDomain>>(),
        )
}
