package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.auth.AuthUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, AuthUseCase> {

  /**
   * The first dependency goes through PackageInfoOrParametersCallbacks.d with the scope, parameters and AuthRepository class;
   * the other two are resolved by type alone.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AuthUseCase =
      AuthUseCase(repository = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", AuthRepository::class.java), null, null),
          authAnalytics = p1.get(), credManagerRepository = p1.get())
}
