/*
 * Supplies Koin with a GetUrlForAuthorsOtherBooksUseCase from its no-argument constructor, using
 * neither scope nor parameters.
 */
package ru.calvovel.android.data.bookinfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase

class BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetUrlForAuthorsOtherBooksUseCase {
    /**
     * Registered as a factory, so each lookup gets a separate instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUrlForAuthorsOtherBooksUseCase =
        GetUrlForAuthorsOtherBooksUseCase()
}
