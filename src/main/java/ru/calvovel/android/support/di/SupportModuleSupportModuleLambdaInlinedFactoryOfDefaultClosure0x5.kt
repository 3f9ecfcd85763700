/*
 * Builds a HasBanOnCatalitUseCase for the factory registration in supportModule.
 */
package ru.calvovel.android.support.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.support.domain.usecase.HasBanOnCatalitUseCase

class SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> HasBanOnCatalitUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): HasBanOnCatalitUseCase {
        // Its one dependency is resolved from the scope by the constructor's parameter type.
        // Creation fails if no definition exists.
        return HasBanOnCatalitUseCase(scope.get())
    }
}
