/*
 * The function Koin calls to build a ShouldShowOfflineModeScenario. It resolves the remote config,
 * the app configuration provider and the proxy-state use case from the given scope, then passes
 * them to the constructor in that order. The parameters holder is ignored, so arguments supplied
 * at lookup time have no effect.
 */
package ru.calvovel.android.shared.offlinemode.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario

class ShouldShowOfflineModeModuleShouldShowOfflineModeModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ShouldShowOfflineModeScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): ShouldShowOfflineModeScenario {
        val remoteConfig = scope.get<RemoteConfig>()
        val appConfigurationProvider = scope.get<AppConfigurationProvider>()
        val getProxyStateFlowUseCase = scope.get<GetProxyStateFlowUseCase>()
        return ShouldShowOfflineModeScenario(remoteConfig, appConfigurationProvider, getProxyStateFlowUseCase)
    }
}
