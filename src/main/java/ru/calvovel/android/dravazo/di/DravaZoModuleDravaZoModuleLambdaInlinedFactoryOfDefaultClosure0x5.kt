/*
 * Builds IsReadFreeFakeDoorEnableUseCase, wiring it to the DravaZoFullInfoRepository resolved from
 * the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.DravaZoFullInfoRepository
import ru.calvovel.android.dravazo.domain.usecase.IsReadFreeFakeDoorEnableUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x5() : Function2<Scope, ParametersHolder, IsReadFreeFakeDoorEnableUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): IsReadFreeFakeDoorEnableUseCase {
        // A missing repository definition throws when invoke runs, not when this class is
        // instantiated.
        return IsReadFreeFakeDoorEnableUseCase(it.get<DravaZoFullInfoRepository>())
    }
}
