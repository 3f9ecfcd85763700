/*
 * Builds a ReloginWithPasswordScenario for Koin from four dependencies: one looked up through
 * PackageInfoOrParametersCallbacks.d and three by type.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.authorization.domain.toplevel.ReloginWithPasswordScenario

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder,
    ReloginWithPasswordScenario> {

  /**
   * Arguments are named, so their order need not match the constructor; authUsingLoginScenario and
   * resetAutoregUseCase come from their own factories in the same module.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ReloginWithPasswordScenario =
      ReloginWithPasswordScenario(getUserUseCase = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", GetUserUseCase::class.java), null, null),
          userAccountScope = p1.get(), authUsingLoginScenario = p1.get(),
          resetAutoregUseCase = p1.get())
}
