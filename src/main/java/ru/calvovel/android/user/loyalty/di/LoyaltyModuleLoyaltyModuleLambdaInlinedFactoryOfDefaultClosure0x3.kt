/*
 * Supplies the Koin factory definition that builds IsLoyaltyProgramActiveUseCase for the loyalty
 * module.
 */
package ru.calvovel.android.user.loyalty.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

class LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, IsLoyaltyProgramActiveUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsLoyaltyProgramActiveUseCase {
        // Each of the four get() calls resolves by its constructor parameter's type, so every one
        // of those types needs a loaded definition or resolution throws.
        return IsLoyaltyProgramActiveUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
