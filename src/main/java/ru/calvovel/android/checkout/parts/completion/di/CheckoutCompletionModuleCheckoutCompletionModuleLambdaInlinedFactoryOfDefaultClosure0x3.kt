/*
 * Koin factory body that builds GetOrderPromotionInfoUseCase with its repository taken from the
 * scope.
 */
package ru.calvovel.android.checkout.parts.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.completion.domain.usecase.GetOrderPromotionInfoUseCase

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x3 : ((Scope, ParametersHolder) -> GetOrderPromotionInfoUseCase) {
    /**
     * Call-time parameters are ignored. If the repository has no definition, scope.get() throws
     * when this factory runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOrderPromotionInfoUseCase {
        return GetOrderPromotionInfoUseCase(scope.get())
    }
}
