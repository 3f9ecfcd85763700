/*
 * Builds GetDravaZoFullInfoForListenUseCase from two dependencies looked up in the calling scope;
 * a new instance comes back each time, and the injected parameters are never read.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoForListenUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x14 :
    (Scope, ParametersHolder) -> GetDravaZoFullInfoForListenUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDravaZoFullInfoForListenUseCase =
        GetDravaZoFullInfoForListenUseCase(scope.get(), scope.get())
}
