/*
 * Koin definition that builds GetBookListByUrlUseCase over the ArtListFoundationRepository
 * resolved from the Scope.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetBookListByUrlUseCase

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, GetBookListByUrlUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetBookListByUrlUseCase {
        // Makes the same repository lookup as GetSingleBookByUrlUseCase and
        // GetBooksFromSequenceUseCase, so all three depend on one binding of that type.
        return GetBookListByUrlUseCase(scope.get(ArtListFoundationRepository::class, null, null))
    }
}
