/*
 * Produces DiInitializer by querying the Koin scope of the supplied ComponentCallbacks when
 * invoked.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

class LitresAppSpecialInlinedInjectDefaultClosure7(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<DiInitializer> {
  /**
   * Koin must already be running when this is called, and the lookup is not cached.
   */
  override fun invoke(): DiInitializer = callbacks.getKoinScope().get(DiInitializer::class, qualifier, parameters)
}
