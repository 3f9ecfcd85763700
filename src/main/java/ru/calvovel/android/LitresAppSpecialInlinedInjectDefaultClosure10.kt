/*
 * Defers a Koin lookup of InAppUpdateManager until invoke, using the scope that belongs to the
 * given ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

class LitresAppSpecialInlinedInjectDefaultClosure10(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<InAppUpdateManager> {
  /**
   * Resolves on every invocation, and Koin throws if no definition matches the qualifier.
   */
  override fun invoke(): InAppUpdateManager = callbacks.getKoinScope().get(InAppUpdateManager::class, qualifier, parameters)
}
