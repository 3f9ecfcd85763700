/*
 * Creates a new IncreaseLaunchedCountUseCase per invoke over the BaseLTPreferences the scope
 * returns. Whether that preferences object is shared is set by its own definition.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.splash.domain.usecases.IncreaseLaunchedCountUseCase

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, Any?> {
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    return IncreaseLaunchedCountUseCase(`$this$factory`.get<BaseLTPreferences>())
  }
}
