/*
 * Looks up AppConfigurationProvider in Koin on demand, through the scope of the held
 * ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class LitresAppSpecialInlinedInjectDefaultClosure2(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<AppConfigurationProvider> {
  /**
   * The lookup repeats on each call, and a missing definition surfaces here as a Koin exception.
   */
  override fun invoke(): AppConfigurationProvider = callbacks.getKoinScope().get(AppConfigurationProvider::class, qualifier, parameters)
}
