/*
 * Builds a GetSimilarBooksFoundationUseCase from the ArtListFoundationRepository, a
 * GetUrlForSimilarBooksUseCase and a CoroutineDispatcherProvider. All three are resolved from the
 * given Koin scope by type, with no qualifier and no parameters.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetSimilarBooksFoundationUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> Any {
    /**
     * Dependencies are resolved in the order listed and passed by name, so reordering the use
     * case's constructor parameters would not require reordering these arguments.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        GetSimilarBooksFoundationUseCase(
            artListFoundationRepository = Scope.get(
                clazz = ArtListFoundationRepository::class,
                qualifier = null,
                parameters = null
            ),
            getUrlForSimilarBooksUseCase = Scope.get(
                clazz = GetUrlForSimilarBooksUseCase::class,
                qualifier = null,
                parameters = null
            ),
            dispatcherProvider = Scope.get(
                clazz = CoroutineDispatcherProvider::class,
                qualifier = null,
                parameters = null
            ),
        )
}
