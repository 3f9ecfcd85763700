/*
 * Builds CheckIsValidSecondaryDravaZoTypeForGlobalUseCase via its empty constructor, touching
 * neither the scope nor the parameters; as a factory definition, it yields a separate object for
 * every get.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.CheckIsValidSecondaryDravaZoTypeForGlobalUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x20 :
    (Scope, ParametersHolder) -> CheckIsValidSecondaryDravaZoTypeForGlobalUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckIsValidSecondaryDravaZoTypeForGlobalUseCase =
        CheckIsValidSecondaryDravaZoTypeForGlobalUseCase()
}
