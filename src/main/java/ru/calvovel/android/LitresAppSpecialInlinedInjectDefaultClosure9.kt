/*
 * Looks up Logger in Koin on demand, through the scope of the held ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class LitresAppSpecialInlinedInjectDefaultClosure9(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<Logger> {
  /**
   * Resolution repeats on each call, and an unknown definition makes Koin throw.
   */
  override fun invoke(): Logger = callbacks.getKoinScope().get(Logger::class, qualifier, parameters)
}
