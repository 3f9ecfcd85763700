/*
 * Provides the Koin factory for SetIsSessionWithAuthorisationUseCase, a use case whose only
 * dependency is a SessionRepository taken from the scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.authorization.domain.usecase.SetIsSessionWithAuthorisationUseCase

/**
 * Its third Function2 type argument becomes the bound type when an instance is given to
 * factory(definition = ...); with no SessionRepository binding, creation fails.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x14 :
    Function2<Scope, ParametersHolder, SetIsSessionWithAuthorisationUseCase> {

  /**
   * Wraps only the SessionRepository, resolved through PackageInfoOrParametersCallbacks.d with no qualifier or extra
   * parameters.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): SetIsSessionWithAuthorisationUseCase =
      SetIsSessionWithAuthorisationUseCase(sessionRepository =
          p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", SessionRepository::class.java), null, null))
}
