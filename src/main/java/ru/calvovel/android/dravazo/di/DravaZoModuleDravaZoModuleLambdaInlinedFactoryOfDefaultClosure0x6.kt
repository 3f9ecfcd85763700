/*
 * Builds IsNewSaleButtonsAbTestEnabledUseCase from an AbTestService and two further dependencies
 * resolved from the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.domain.usecase.IsNewSaleButtonsAbTestEnabledUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x6() : Function2<Scope, ParametersHolder, IsNewSaleButtonsAbTestEnabledUseCase> {
    override fun invoke(it: Scope, selector: ParametersHolder): IsNewSaleButtonsAbTestEnabledUseCase {
        // The same AbTestService type is also resolved by the subscription A/B status scenario
        // factory.
        return IsNewSaleButtonsAbTestEnabledUseCase(it.get<AbTestService>(),it.get(),it.get())
    }
}
