/*
 * Creates IsFirstStartUseCase over the scope's BaseLTPreferences. This is the same dependency type
 * that IncreaseLaunchedCountUseCase receives in 0x8.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.splash.domain.usecases.IsFirstStartUseCase

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    return IsFirstStartUseCase(`$this$factory`.get<BaseLTPreferences>())
  }
}
