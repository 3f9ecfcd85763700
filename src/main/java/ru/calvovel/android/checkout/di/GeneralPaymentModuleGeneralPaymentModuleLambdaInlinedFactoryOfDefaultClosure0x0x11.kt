/*
 * Builds a new CheckoutReducer whenever the root factory is resolved.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.CheckoutReducer
import ru.calvovel.android.checkout.domain.scenario.CalculateCheckoutSumScenario
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x11 : Function2<Scope, ParametersHolder, CheckoutReducer> {
    /**
     * Resolves the sum scenario first and then the loyalty check, each by type from the receiving
     * scope; the first one missing makes the lookup throw.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): CheckoutReducer = CheckoutReducer(
        `$this$factory`.get<CalculateCheckoutSumScenario>(),
        `$this$factory`.get<IsLoyaltyProgramActiveUseCase>()
    )
}
