/*
 * Builds an IsOneClickRebillEnabledScenario from the Koin scope by resolving the one-click PPD
 * scenario, the account info use case and remote config, ignoring call parameters. An
 * IsOneClickPpdEnabledScenario definition must therefore also be resolvable in the same scope, or
 * this construction fails.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.dravazo.domain.scenario.IsOneClickPpdEnabledScenario
import ru.calvovel.android.dravazo.domain.scenario.IsOneClickRebillEnabledScenario
import ru.calvovel.android.remoteconfig.RemoteConfig

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> IsOneClickRebillEnabledScenario {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): IsOneClickRebillEnabledScenario =
        IsOneClickRebillEnabledScenario(
            isOneClickPpdEnabledScenario = scope.get<IsOneClickPpdEnabledScenario>(),
            getAccountInfoUseCase = scope.get<GetAccountInfoUseCase>(),
            remoteConfig = scope.get<RemoteConfig>()
        )
}
