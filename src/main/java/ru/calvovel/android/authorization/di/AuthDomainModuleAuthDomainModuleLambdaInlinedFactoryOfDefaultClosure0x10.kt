package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x10 :
    Function2<Scope, ParametersHolder, AuthUsingLoginScenario> {

  /**
   * Only userScenario is resolved via PackageInfoOrParametersCallbacks.d; the six other arguments come from plain scope
   * lookups, so each must be bound somewhere.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AuthUsingLoginScenario =
      AuthUsingLoginScenario(userScenario =
          p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", AuthUserScenario::class.java), null, null),
          authStatusHolder = p1.get(), notifyProvider = p1.get(), logger = p1.get(), analytics = p1.get(),
          analyticManager = p1.get(), updateCredentialsUseCase = p1.get())
}
