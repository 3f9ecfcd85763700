/*
 * Koin definition that builds GetSingleBookByUrlUseCase over whatever binding the Scope holds for
 * ArtListFoundationRepository.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookByUrlUseCase

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, GetSingleBookByUrlUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSingleBookByUrlUseCase {
        // The lookup asks for ArtListFoundationRepository, not for the
        // ArtListFoundationRepositoryImpl class built in this package. It succeeds only if some
        // definition is bound to the requested type.
        return GetSingleBookByUrlUseCase(scope.get(ArtListFoundationRepository::class, null, null))
    }
}
