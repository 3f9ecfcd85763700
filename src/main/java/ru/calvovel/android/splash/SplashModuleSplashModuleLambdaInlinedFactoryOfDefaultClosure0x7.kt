/*
 * Composes SendAdvTokenIfNeedScenario from three use cases pulled from the scope. When the 0x5 and
 * 0x6 lambdas are their definitions, CheckNeedSendAdvTokenUseCase and GetAdvertisingInfoUseCase
 * come from those lambdas.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.notificationsubscription.domain.usecase.SendNotificationTokenUseCase
import ru.calvovel.android.splash.domain.scenario.SendAdvTokenIfNeedScenario
import ru.calvovel.android.splash.domain.usecases.CheckNeedSendAdvTokenUseCase
import ru.calvovel.android.splash.domain.usecases.GetAdvertisingInfoUseCase

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Arguments are positional and must keep the constructor's order.
    return SendAdvTokenIfNeedScenario(
        `$this$factory`.get<CheckNeedSendAdvTokenUseCase>(),
        `$this$factory`.get<GetAdvertisingInfoUseCase>(),
        `$this$factory`.get<SendNotificationTokenUseCase>(),
      )
  }
}
