/*
 * Produces a new GetContentBasedSimilarBooksUseCase on every invoke, wired to the
 * ArtListFoundationRepository that the Koin scope returns for that unqualified type. The result is
 * typed as Any, so callers must cast it.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetContentBasedSimilarBooksUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x56 : (Scope, ParametersHolder) -> Any {
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        GetContentBasedSimilarBooksUseCase(
            Scope.get(
                clazz = ArtListFoundationRepository::class,
                qualifier = null,
                parameters = null
            ),
        )
}
