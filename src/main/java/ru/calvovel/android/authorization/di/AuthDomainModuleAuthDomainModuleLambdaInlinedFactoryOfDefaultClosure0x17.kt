/*
 * Provides the Koin factory for ResetLogoutProcessUseCase, whose pref argument is a
 * PreferencesRepository from the scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.usecase.ResetLogoutProcessUseCase
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

/**
 * As a Function2 instance passed to factory(definition = ...), it builds a new
 * ResetLogoutProcessUseCase on every request. The ParametersHolder reaches only the d lookup.
 */
class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, ResetLogoutProcessUseCase> {

  /**
   * Only the PreferencesRepository is injected, through PackageInfoOrParametersCallbacks.d with no qualifier.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ResetLogoutProcessUseCase =
      ResetLogoutProcessUseCase(pref = p1.get(PackageInfoOrParametersCallbacks.d(p1, "\$this\$factory", p2, "it", PreferencesRepository::class.java), null, null))
}
