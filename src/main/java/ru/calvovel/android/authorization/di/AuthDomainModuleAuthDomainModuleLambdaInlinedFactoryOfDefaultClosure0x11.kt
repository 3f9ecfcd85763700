/*
 * Supplies the Koin definition that builds an AuthUsingOnetimeSidScenario from a Scope and
 * ParametersHolder. The holder is used only in the statusHolder lookup; every other argument is a
 * plain typed get.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingOnetimeSidScenario

/**
 * Implements Function2 so an instance can be passed straight to factory(definition = ...), where
 * its third type argument makes AuthUsingOnetimeSidScenario the bound type.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, AuthUsingOnetimeSidScenario> {

  /**
   * A new scenario is built per call; statusHolder comes through PackageInfoOrParametersCallbacks.d and the remaining six
   * dependencies by type, including updateCredentialsUseCase.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AuthUsingOnetimeSidScenario =
      AuthUsingOnetimeSidScenario(statusHolder =
          p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", AuthStatusHolder::class.java), null, null),
          notifyProvider = p1.get(), userScenario = p1.get(),
          preferences = p1.get(), logger = p1.get(), getUserUseCase = p1.get(), updateCredentialsUseCase =
          p1.get())
}
