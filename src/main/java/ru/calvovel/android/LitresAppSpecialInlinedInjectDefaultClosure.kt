/*
 * Supplies BaseLTDarkThemeRepository on demand by resolving it from the Koin scope of the held
 * ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.darkmode.data.BaseLTDarkThemeRepository

class LitresAppSpecialInlinedInjectDefaultClosure(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<BaseLTDarkThemeRepository> {
  /**
   * Nothing is cached here, so each call does a fresh lookup with the stored qualifier and
   * parameters.
   */
  override fun invoke(): BaseLTDarkThemeRepository = callbacks.getKoinScope().get(BaseLTDarkThemeRepository::class, qualifier, parameters)
}
