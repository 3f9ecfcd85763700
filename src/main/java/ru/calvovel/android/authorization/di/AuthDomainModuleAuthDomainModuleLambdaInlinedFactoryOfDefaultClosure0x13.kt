/*
 * Creates a new CheckOtpUseCase on each request, wrapping an AuthRepository taken from the scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase

/**
 * Passing an instance to factory(definition = ...) makes CheckOtpUseCase the bound type; the
 * ParametersHolder reaches only the d lookup, never the constructor.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, CheckOtpUseCase> {

  /**
   * Single dependency: the AuthRepository obtained through PackageInfoOrParametersCallbacks.d with no qualifier.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CheckOtpUseCase =
      CheckOtpUseCase(authRepository = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", AuthRepository::class.java), null, null))
}
