/*
 * Builds a DropCacheByUrlUseCase from a Koin scope, giving it the scope's
 * ArtListFoundationRepository.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedScopedOfDefaultClosure0x0x2 :
    Function2<Scope, ParametersHolder, DropCacheByUrlUseCase> {
    /**
     * Each call creates a new use case. If the repository cannot be resolved, get throws and no
     * use case is built.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): DropCacheByUrlUseCase =
        DropCacheByUrlUseCase(
            artListFoundationRepository = scopeInvoke.get<ArtListFoundationRepository>(),
        )
}
