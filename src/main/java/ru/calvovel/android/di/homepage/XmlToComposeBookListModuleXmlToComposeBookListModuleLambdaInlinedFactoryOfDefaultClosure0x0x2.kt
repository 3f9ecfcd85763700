/*
 * Builds the art list loading use case around the pagination repository taken from the Koin scope.
 */
package ru.calvovel.android.di.homepage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

// Koin factory definition for the art list loading use case.
class XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 :
    Function2<Scope, ParametersHolder, LoadArtListByUrlUseCase> {
    /**
     * Each call makes a new use case, but it wraps whatever repository instance the scope returns,
     * so use cases from one scope can share one repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadArtListByUrlUseCase {
        return LoadArtListByUrlUseCase(scope.get<ArtListPaginationFoundationRepository>())
    }
}
