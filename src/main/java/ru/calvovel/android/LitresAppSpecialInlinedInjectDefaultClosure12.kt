/*
 * Resolves AppMetricaInitializer lazily, so the Koin lookup happens only when invoke is called and
 * not at construction.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.appmetricanalytics.AppMetricaInitializer

class LitresAppSpecialInlinedInjectDefaultClosure12(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<AppMetricaInitializer> {
  /**
   * Whether repeated calls return one instance depends on how Koin registered the type.
   */
  override fun invoke(): AppMetricaInitializer = callbacks.getKoinScope().get(AppMetricaInitializer::class, qualifier, parameters)
}
