/*
 * Returns a new CheckIsValidSecondaryActionTypeForGlobalUseCase from its no-argument constructor,
 * ignoring the scope and the parameters, so this definition depends on no other registration.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.CheckIsValidSecondaryActionTypeForGlobalUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x21 :
    (Scope, ParametersHolder) -> CheckIsValidSecondaryActionTypeForGlobalUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckIsValidSecondaryActionTypeForGlobalUseCase =
        CheckIsValidSecondaryActionTypeForGlobalUseCase()
}
