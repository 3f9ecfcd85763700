/*
 * Builds IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase, whose only dependency is
 * IsNeedToIgnoreSecondaryDravaZoListUseCase taken from the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase

/**
 * Matches Koin's definition shape, a function from scope and parameters to the instance, so it can
 * be passed wherever a definition lambda is expected.
 */
class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x4() : Function2<Scope, ParametersHolder, IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase {
        // Resolution fails at call time if IsNeedToIgnoreSecondaryDravaZoListUseCase has no
        // definition in this scope.
        return IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase(it.get<IsNeedToIgnoreSecondaryDravaZoListUseCase>())
    }
}
