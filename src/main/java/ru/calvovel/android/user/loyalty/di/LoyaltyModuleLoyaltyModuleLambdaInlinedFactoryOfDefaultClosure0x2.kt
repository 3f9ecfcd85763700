/*
 * Supplies the Koin factory definition for GetLoyaltyUserBonusesUseCase, which the loyalty module
 * registers as a factory.
 */
package ru.calvovel.android.user.loyalty.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.loyalty.domain.usecase.GetLoyaltyUserBonusesUseCase

class LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, GetLoyaltyUserBonusesUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetLoyaltyUserBonusesUseCase {
        // Both arguments are resolved by type from the scope; the parameters holder is ignored.
        return GetLoyaltyUserBonusesUseCase(scope.get(), scope.get())
    }
}
