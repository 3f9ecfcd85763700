/*
 * Defers Koin resolution of RemoteConfigRepository to invoke, using the scope of the held
 * ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository

class LitresAppSpecialInlinedInjectDefaultClosure6(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<RemoteConfigRepository> {
  /**
   * Returns whatever Koin's definition yields on each call, and this class holds no instance of
   * its own.
   */
  override fun invoke(): RemoteConfigRepository = callbacks.getKoinScope().get(RemoteConfigRepository::class, qualifier, parameters)
}
