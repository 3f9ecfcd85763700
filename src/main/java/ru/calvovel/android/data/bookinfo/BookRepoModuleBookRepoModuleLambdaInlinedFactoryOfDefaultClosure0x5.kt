/*
 * Supplies Koin with a GetUrlForAdvertisingSimilarBooksUseCase from its no-argument constructor,
 * ignoring scope and parameters.
 */
package ru.calvovel.android.data.bookinfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAdvertisingSimilarBooksUseCase

class BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> GetUrlForAdvertisingSimilarBooksUseCase {
    /**
     * This is what the similar-books scenario's builder receives when it asks the scope for this
     * use case.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUrlForAdvertisingSimilarBooksUseCase =
        GetUrlForAdvertisingSimilarBooksUseCase()
}
