package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.domain.GetOneTimeCodeUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, GetOneTimeCodeUseCase> {

  /**
   * Needs only an AuthRepository, obtained through PackageInfoOrParametersCallbacks.d; the passed parameters are handed to that
   * call, not to the constructor.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): GetOneTimeCodeUseCase =
      GetOneTimeCodeUseCase(authRepository = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", AuthRepository::class.java), null, null))
}
