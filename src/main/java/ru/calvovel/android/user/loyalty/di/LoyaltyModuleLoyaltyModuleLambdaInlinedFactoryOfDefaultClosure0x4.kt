/*
 * Supplies the Koin factory definition for RegisterUserInLoyaltyProgramUseCase in the loyalty
 * module.
 */
package ru.calvovel.android.user.loyalty.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.loyalty.domain.usecase.RegisterUserInLoyaltyProgramUseCase

class LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, RegisterUserInLoyaltyProgramUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterUserInLoyaltyProgramUseCase {
        // Runs on every injection because the module registers it with factory; the parameters
        // holder goes unused.
        return RegisterUserInLoyaltyProgramUseCase(scope.get())
    }
}
