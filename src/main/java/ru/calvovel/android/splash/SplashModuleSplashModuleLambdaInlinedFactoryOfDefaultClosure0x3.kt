/*
 * Assembles a PostRemoteRefreshUpdateScenario from three collaborators resolved out of the scope.
 * The RemoteConfigActivateObserver lambda in Single 0x1 requests this scenario.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.base.domain.UpdateCertificateUseCase
import ru.calvovel.android.performance.sentry.domain.UpdateSentrySampleRateUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.splash.domain.scenario.PostRemoteRefreshUpdateScenario

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Positional arguments, so this order must follow the constructor's parameter list.
    return PostRemoteRefreshUpdateScenario(
        `$this$factory`.get<UpdateCertificateUseCase>(),
        `$this$factory`.get<UpdateSentrySampleRateUseCase>(),
        `$this$factory`.get<RemoteConfig>(),
      )
  }
}
