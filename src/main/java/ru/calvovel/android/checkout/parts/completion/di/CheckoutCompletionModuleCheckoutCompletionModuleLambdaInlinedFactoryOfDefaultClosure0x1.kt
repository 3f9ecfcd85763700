/*
 * Koin factory body that builds GetCollectionBooksUseCase and fills its one constructor argument
 * from the scope.
 */
package ru.calvovel.android.checkout.parts.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.completion.domain.usecase.GetCollectionBooksUseCase

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x1 : ((Scope, ParametersHolder) -> GetCollectionBooksUseCase) {
    /**
     * The parameters holder is unused. scope.get() resolves by the inferred argument type and
     * throws if no definition exists for that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCollectionBooksUseCase {
        return GetCollectionBooksUseCase(scope.get())
    }
}
