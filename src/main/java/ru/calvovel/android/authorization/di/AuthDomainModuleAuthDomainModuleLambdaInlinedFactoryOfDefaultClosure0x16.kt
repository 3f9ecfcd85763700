/*
 * Provides the Koin factory for IsOnLogoutProcessUseCase, combining a PreferencesRepository with
 * an AuthStatusHolder from the same scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

/**
 * An instance is passed to factory(definition = ...), so each request runs invoke and returns a
 * fresh use case. The ParametersHolder is used only in the PreferencesRepository lookup.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, IsOnLogoutProcessUseCase> {

  /**
   * PreferencesRepository goes through PackageInfoOrParametersCallbacks.d and authStatusHolder is a typed lookup; both must be
   * bound.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): IsOnLogoutProcessUseCase =
      IsOnLogoutProcessUseCase(preferencesRepository = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", PreferencesRepository::class.java), null, null),
          authStatusHolder = p1.get())
}
