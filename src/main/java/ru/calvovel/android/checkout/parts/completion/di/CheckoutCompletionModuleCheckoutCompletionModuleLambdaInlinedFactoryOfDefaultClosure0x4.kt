/*
 * Koin factory body that builds ActivatePromotionUseCase from two dependencies resolved out of the
 * scope.
 */
package ru.calvovel.android.checkout.parts.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x4 : ((Scope, ParametersHolder) -> ActivatePromotionUseCase) {
    /**
     * Both arguments are resolved by inferred type on every call. This factory holds no state
     * between the instances it creates.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivatePromotionUseCase {
        return ActivatePromotionUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
