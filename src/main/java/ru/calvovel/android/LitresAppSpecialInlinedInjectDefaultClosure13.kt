/*
 * Fetches RequiredGetUserUseCase from Koin when invoked, using the scope tied to the held
 * ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase

class LitresAppSpecialInlinedInjectDefaultClosure13(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<RequiredGetUserUseCase> {
  /**
   * Qualifier and parameters select among definitions, and each call repeats the lookup without
   * storing the result.
   */
  override fun invoke(): RequiredGetUserUseCase = callbacks.getKoinScope().get(RequiredGetUserUseCase::class, qualifier, parameters)
}
