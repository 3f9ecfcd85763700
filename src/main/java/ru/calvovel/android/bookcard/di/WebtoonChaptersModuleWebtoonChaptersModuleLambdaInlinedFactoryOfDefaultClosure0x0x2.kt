/*
 * Builds a HasMoreArtListByUrlUseCase from a Koin scope, passing it the scope's
 * BookFlowFoundationRepository for MiniBookDomain.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 :
    Function2<Scope, ParametersHolder, HasMoreArtListByUrlUseCase> {
    /**
     * Each call creates a new use case. If the repository cannot be resolved from the scope, get
     * throws and construction stops.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): HasMoreArtListByUrlUseCase =
        HasMoreArtListByUrlUseCase(
            artListPaginationHomepageRepository = scopeInvoke.get<BookFlowFoundationRepository<MiniBookDomain>>(),
        )
}
