/*
 * Provides the Koin factory for GetIsColdUserUseCase, built on a UserFoundationRepository taken
 * from the scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.authorization.domain.usecase.GetIsColdUserUseCase

/**
 * Given to factory(definition = ...) as a Function2, this class makes GetIsColdUserUseCase the
 * bound type. Each request builds a new use case, and a missing UserFoundationRepository binding
 * fails that request.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, GetIsColdUserUseCase> {

  /**
   * The UserFoundationRepository is resolved through PackageInfoOrParametersCallbacks.d; no other dependency is needed.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): GetIsColdUserUseCase =
      GetIsColdUserUseCase(userFoundationRepository =
          p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", UserFoundationRepository::class.java), null, null))
}
