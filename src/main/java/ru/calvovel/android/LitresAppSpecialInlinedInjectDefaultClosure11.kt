/*
 * Acts as a zero-argument factory that returns AbTestServiceInitializer from the Koin scope of the
 * supplied ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.abtesthub.AbTestServiceInitializer

class LitresAppSpecialInlinedInjectDefaultClosure11(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<AbTestServiceInitializer> {
  /**
   * A null qualifier or parameters definition is passed unchanged to Koin's get.
   */
  override fun invoke(): AbTestServiceInitializer = callbacks.getKoinScope().get(AbTestServiceInitializer::class, qualifier, parameters)
}
