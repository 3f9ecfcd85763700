/*
 * Creates a new GetSecondaryDravaZoDescriptionUseCase on each invoke, pulling its four
 * dependencies from the Koin scope passed in.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoDescriptionUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x24() : Function2<Scope, ParametersHolder, GetSecondaryDravaZoDescriptionUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): GetSecondaryDravaZoDescriptionUseCase {
        // All four looked-up types come from the constructor's parameter types.
        return GetSecondaryDravaZoDescriptionUseCase(it.get(),it.get(),it.get(),it.get())
    }
}
