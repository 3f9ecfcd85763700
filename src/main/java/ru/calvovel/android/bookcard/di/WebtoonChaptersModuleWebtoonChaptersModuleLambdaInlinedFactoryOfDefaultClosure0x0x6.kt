/*
 * Builds a GetFirstPageOfWebtoonChapters instance from a Koin scope, supplying the scope's
 * ArtListPaginationFoundationRepository.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetFirstPageOfWebtoonChapters

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x6 :
    Function2<Scope, ParametersHolder, GetFirstPageOfWebtoonChapters> {
    /**
     * Each call creates a new instance. The repository is passed as repository, and get throws if
     * the scope has no matching definition.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): GetFirstPageOfWebtoonChapters =
        GetFirstPageOfWebtoonChapters(
            repository = scopeInvoke.get<ArtListPaginationFoundationRepository>(),
        )
}
