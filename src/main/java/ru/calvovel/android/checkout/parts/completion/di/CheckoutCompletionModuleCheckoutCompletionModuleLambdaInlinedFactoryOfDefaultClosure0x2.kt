/*
 * Koin factory body that builds IsPromoNextBookActiveUseCase from three dependencies resolved out
 * of the scope.
 */
package ru.calvovel.android.checkout.parts.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase

internal class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x2 : ((Scope, ParametersHolder) -> IsPromoNextBookActiveUseCase) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsPromoNextBookActiveUseCase {
        // Each scope.get() infers its type from the matching constructor parameter. Reordering
        // those parameters needs no change here, but every type must have a definition.
        return IsPromoNextBookActiveUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
