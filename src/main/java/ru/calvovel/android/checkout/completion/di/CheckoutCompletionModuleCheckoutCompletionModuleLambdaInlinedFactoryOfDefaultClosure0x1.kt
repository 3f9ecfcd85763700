/*
 * A Koin factory definition that builds a GetCollectionBooksUseCase from an
 * ArtListFoundationRepository resolved from the scope.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.completion.domain.usecase.GetCollectionBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetCollectionBooksUseCase {
    /**
     * The parameters holder is ignored. If no ArtListFoundationRepository is resolvable, scope.get
     * throws and the factory fails.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCollectionBooksUseCase =
        GetCollectionBooksUseCase(scope.get<ArtListFoundationRepository>())
}
