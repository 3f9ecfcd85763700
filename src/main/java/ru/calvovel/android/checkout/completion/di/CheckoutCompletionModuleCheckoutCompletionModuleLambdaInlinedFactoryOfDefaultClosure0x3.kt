/*
 * A Koin factory definition that builds a GetOrderPromotionInfoUseCase around the OrderRepository
 * resolved from the scope.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.completion.domain.usecase.GetOrderPromotionInfoUseCase
import ru.calvovel.android.checkout.domain.repository.OrderRepository

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetOrderPromotionInfoUseCase {
    /**
     * Injection parameters are not read. Only the scope supplies the repository, so callers cannot
     * override it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetOrderPromotionInfoUseCase =
        GetOrderPromotionInfoUseCase(scope.get<OrderRepository>())
}
