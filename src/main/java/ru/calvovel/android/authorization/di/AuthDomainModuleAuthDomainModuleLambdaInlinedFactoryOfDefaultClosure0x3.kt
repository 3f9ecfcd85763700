package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.usecase.auth.AuthUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, AuthUserScenario> {

  /**
   * AuthUseCase comes through PackageInfoOrParametersCallbacks.d and six more use cases or scenarios by type; a missing binding
   * for any fails at creation.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): AuthUserScenario =
      AuthUserScenario(authUseCase = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", AuthUseCase::class.java), null, null),
          getUserUseCase = p1.get(), requestUserInfoUseCase = p1.get(),
          getUserCredentialsUseCase = p1.get(), mergeUsersScenario = p1.get(),
          backupUserReaderSettingsUseCase = p1.get(), clearLastSyncTypeForArtUseCase = p1.get())
}
