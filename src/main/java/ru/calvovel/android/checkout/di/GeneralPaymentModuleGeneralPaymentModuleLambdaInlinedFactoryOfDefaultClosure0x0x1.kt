/*
 * Supplies a new purchaseprocess.domain PurchaseProcessReducer on each lookup of the root factory.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.purchaseprocess.domain.PurchaseProcessReducer
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * Default Factory
 */
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 : Function2<Scope, ParametersHolder, PurchaseProcessReducer> {
    /**
     * The parameters holder is not read; the one argument comes from the scope, and the lookup
     * throws if IsLoyaltyProgramActiveUseCase is not registered.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): PurchaseProcessReducer = PurchaseProcessReducer(
        `$this$factory`.get<IsLoyaltyProgramActiveUseCase>()
    )
}
