/*
 * Constructs GetDravaZoFullInfoForGlobalUseCase with five arguments, each fetched from the scope
 * in parameter order by its inferred type; the ParametersHolder is unused, and a missing
 * definition makes the get fail.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoForGlobalUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x13 :
    (Scope, ParametersHolder) -> GetDravaZoFullInfoForGlobalUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDravaZoFullInfoForGlobalUseCase =
        GetDravaZoFullInfoForGlobalUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
