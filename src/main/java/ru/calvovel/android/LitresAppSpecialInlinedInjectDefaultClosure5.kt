/*
 * Supplies IsLitresAppFullyInitializedInMainProcess on demand from the Koin scope of the stored
 * ComponentCallbacks, and does no lookup at construction.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess

class LitresAppSpecialInlinedInjectDefaultClosure5(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<IsLitresAppFullyInitializedInMainProcess> {
  /**
   * Each invoke queries Koin afresh with the qualifier and parameters, and a type that cannot be
   * resolved throws.
   */
  override fun invoke(): IsLitresAppFullyInitializedInMainProcess = callbacks.getKoinScope().get(IsLitresAppFullyInitializedInMainProcess::class, qualifier, parameters)
}
