/*
 * Constructs CheckNeedSendAdvTokenUseCase from the app configuration provider and LTPreferences
 * resolved out of the calling scope.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.splash.domain.usecases.CheckNeedSendAdvTokenUseCase

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Positional: the configuration provider goes first and the preferences second, matching the
    // constructor.
    return CheckNeedSendAdvTokenUseCase(
        `$this$factory`.get<AppConfigurationProvider>(),
        `$this$factory`.get<LTPreferences>(),
      )
  }
}
