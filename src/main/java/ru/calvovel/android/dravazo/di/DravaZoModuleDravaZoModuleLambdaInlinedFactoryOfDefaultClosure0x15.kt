/*
 * Produces a new GetDravaZoFullInfoForReadFreeUseCase per request, resolving its four constructor
 * arguments from the scope by type; anything passed in the ParametersHolder is ignored.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoForReadFreeUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x15 :
    (Scope, ParametersHolder) -> GetDravaZoFullInfoForReadFreeUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDravaZoFullInfoForReadFreeUseCase =
        GetDravaZoFullInfoForReadFreeUseCase(scope.get(), scope.get(), scope.get(), scope.get())
}
