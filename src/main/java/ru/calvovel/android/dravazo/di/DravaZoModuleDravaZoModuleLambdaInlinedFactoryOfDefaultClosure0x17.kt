/*
 * Returns a fresh GetDravaZoFullInfoUseCase each call, with its three constructor arguments
 * resolved from the scope by type; resolution fails if one of them is unregistered.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x17 :
    (Scope, ParametersHolder) -> GetDravaZoFullInfoUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDravaZoFullInfoUseCase =
        GetDravaZoFullInfoUseCase(scope.get(), scope.get(), scope.get())
}
