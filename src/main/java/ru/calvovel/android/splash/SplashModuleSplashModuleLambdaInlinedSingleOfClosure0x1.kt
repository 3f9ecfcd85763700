/*
 * Builds a RemoteConfigActivateObserver from seven scope-resolved collaborators. Among them are
 * RemoteConfig, the application scope and dispatcher providers, and the
 * PostRemoteRefreshUpdateScenario that the 0x3 lambda assembles. The lambda creates a new observer
 * on each invoke. How often the scope invokes it depends on how it is registered.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.feedback.service.IxreNiaService
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.rateapp.domain.PrepareRateDialogUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.splash.domain.RemoteConfigActivateObserver
import ru.calvovel.android.splash.domain.scenario.PostRemoteRefreshUpdateScenario

class SplashModuleSplashModuleLambdaInlinedSingleOfClosure0x1 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
    // Named arguments tie each resolved value to its parameter, so these lines can be reordered
    // without effect. RemoteConfig is also a dependency of PostRemoteRefreshUpdateScenario, and
    // each gets whatever instance the scope returns for that type. A missing binding among these
    // seven stops the observer from being created.
    return RemoteConfigActivateObserver(
        remoteConfig = `$this$single`.get<RemoteConfig>(),
        applicationScopeProvider = `$this$single`.get<ApplicationScopeProvider>(),
        coroutineDispatcherProvider = `$this$single`.get<CoroutineDispatcherProvider>(),
        postRemoteRefreshUpdateScenario = `$this$single`.get<PostRemoteRefreshUpdateScenario>(),
        ixreNiaService = `$this$single`.get<IxreNiaService>(),
        prepareRateDialogUseCase = `$this$single`.get<PrepareRateDialogUseCase>(),
        logger = `$this$single`.get<Logger>(),
      )
  }
}
