/*
 * Creates GetDravaZoFullInfoScenarioImpl from four scope-resolved dependencies; the module also
 * binds it to GetDravaZoFullInfoScenario, so this closure runs for requests of either type.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenarioImpl

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x16 :
    (Scope, ParametersHolder) -> GetDravaZoFullInfoScenarioImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDravaZoFullInfoScenarioImpl =
        GetDravaZoFullInfoScenarioImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
