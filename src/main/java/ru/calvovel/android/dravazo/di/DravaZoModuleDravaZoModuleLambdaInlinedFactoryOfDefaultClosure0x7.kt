/*
 * Builds an IsOneClickPpdEnabledScenario for Koin by resolving the A/B test service and the
 * sale-buttons A/B test use case from the given scope; the parameter holder is never read, and
 * each call constructs a new scenario.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.domain.scenario.IsOneClickPpdEnabledScenario
import ru.calvovel.android.dravazo.domain.usecase.IsNewSaleButtonsAbTestEnabledUseCase

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> IsOneClickPpdEnabledScenario {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): IsOneClickPpdEnabledScenario =
        IsOneClickPpdEnabledScenario(
            abTestService = scope.get<AbTestService>(),
            isNewSaleButtonsAbTestEnabledUseCase = scope.get<IsNewSaleButtonsAbTestEnabledUseCase>()
        )
}
