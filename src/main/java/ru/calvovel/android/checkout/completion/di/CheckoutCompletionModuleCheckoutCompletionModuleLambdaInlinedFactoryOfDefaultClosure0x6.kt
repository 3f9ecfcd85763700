/*
 * Koin factory function that builds a GetOrderPromotionInfoUseCase around the OrderRepository
 * resolved from the given scope.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.completion.domain.usecase.GetOrderPromotionInfoUseCase
import ru.calvovel.android.checkout.domain.repository.OrderRepository

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, GetOrderPromotionInfoUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetOrderPromotionInfoUseCase {
        // Each call constructs a new use case, and resolution fails if the scope cannot supply an
        // OrderRepository.
        return GetOrderPromotionInfoUseCase(scope.get<OrderRepository>())
    }
}
