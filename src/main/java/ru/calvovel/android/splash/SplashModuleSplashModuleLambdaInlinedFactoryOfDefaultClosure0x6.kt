/*
 * Creates a GetAdvertisingInfoUseCase whose only dependency is the scope's Logger. The
 * SendAdvTokenIfNeedScenario lambda in 0x7 requests this type.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.splash.domain.usecases.GetAdvertisingInfoUseCase

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    return GetAdvertisingInfoUseCase(`$this$factory`.get<Logger>())
  }
}
