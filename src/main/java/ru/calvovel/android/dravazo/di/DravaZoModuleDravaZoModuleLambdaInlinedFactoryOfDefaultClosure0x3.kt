/*
 * Supplies IsNeedToIgnoreSecondaryDravaZoListUseCase with no constructor arguments.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x3() : Function2<Scope, ParametersHolder, IsNeedToIgnoreSecondaryDravaZoListUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): IsNeedToIgnoreSecondaryDravaZoListUseCase {
        // This is the type the IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase factory resolves,
        // so that factory depends on this type being registered.
        return IsNeedToIgnoreSecondaryDravaZoListUseCase()
    }
}
