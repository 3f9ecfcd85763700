/*
 * Builds a RequestUserInfoUseCase for Koin from a UserFoundationRepository found in the scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase

/**
 * A Function2 instance given to factory(definition = ...), so every request makes a new use case.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, RequestUserInfoUseCase> {

  /**
   * The ParametersHolder is used only in the repository lookup, never passed to the constructor.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): RequestUserInfoUseCase =
      RequestUserInfoUseCase(userFoundationRepository =
          p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", UserFoundationRepository::class.java), null, null))
}
