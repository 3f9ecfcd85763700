/*
 * Resolves ImageManager lazily from Koin, using the scope of the given ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

class LitresAppSpecialInlinedInjectDefaultClosure8(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<ImageManager> {
  /**
   * Each call does the lookup again and passes the qualifier and parameters straight through.
   */
  override fun invoke(): ImageManager = callbacks.getKoinScope().get(ImageManager::class, qualifier, parameters)
}
