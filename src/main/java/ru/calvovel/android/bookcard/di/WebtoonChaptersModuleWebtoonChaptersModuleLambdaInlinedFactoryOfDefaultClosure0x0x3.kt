/*
 * Builds a SubscribeStateArtListUseCase from a Koin scope, giving it the scope's
 * ArtListPaginationFoundationRepository.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x3 :
    Function2<Scope, ParametersHolder, SubscribeStateArtListUseCase> {
    /**
     * Each call creates a new use case. The repository is passed as paginationRepository, and get
     * throws if the scope cannot resolve it.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): SubscribeStateArtListUseCase =
        SubscribeStateArtListUseCase(
            paginationRepository = scopeInvoke.get<ArtListPaginationFoundationRepository>(),
        )
}
