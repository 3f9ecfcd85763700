/*
 * Constructs a GetAuthorBooksScenario that combines the ArtListFoundationRepository with a
 * GetUrlForAuthorsOtherBooksUseCase, both resolved from the given scope by type alone.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetAuthorBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> Any {
    /**
     * Each invoke returns a fresh scenario object. Whether the two dependencies are shared between
     * calls depends on how the scope registered them, not on this code.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        GetAuthorBooksScenario(
            artListFoundationRepository = Scope.get(
                clazz = ArtListFoundationRepository::class,
                qualifier = null,
                parameters = null
            ),
            getUrlForAuthorsOtherBooksUseCase = Scope.get(
                clazz = GetUrlForAuthorsOtherBooksUseCase::class,
                qualifier = null,
                parameters = null
            ),
        )
}
