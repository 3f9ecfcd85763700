/*
 * Builds a SubscribeBooksArtListUseCase from a Koin scope, giving it the scope's
 * ArtListPaginationFoundationRepository.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x4 :
    Function2<Scope, ParametersHolder, SubscribeBooksArtListUseCase> {
    /**
     * The constructor argument named artListPaginationHomepageRepository receives an
     * ArtListPaginationFoundationRepository. Each call creates a new use case.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): SubscribeBooksArtListUseCase =
        SubscribeBooksArtListUseCase(
            artListPaginationHomepageRepository = scopeInvoke.get<ArtListPaginationFoundationRepository>(),
        )
}
