/*
 * Assembles a GetAdvertisingSimilarBooksScenario for Koin from the repository and URL use case
 * held in the scope.
 */
package ru.calvovel.android.data.bookinfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetAdvertisingSimilarBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAdvertisingSimilarBooksUseCase

class BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetAdvertisingSimilarBooksScenario {
    /**
     * The URL use case is a factory in this module, so each scenario gets its own; the repository
     * must be declared in some loaded module or Koin throws here.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAdvertisingSimilarBooksScenario =
        GetAdvertisingSimilarBooksScenario(
            artListFoundationRepository = scope.get<ArtListFoundationRepository>(),
            getUrlForAdvertisingSimilarBooksUseCase = scope.get<GetUrlForAdvertisingSimilarBooksUseCase>()
        )
}
