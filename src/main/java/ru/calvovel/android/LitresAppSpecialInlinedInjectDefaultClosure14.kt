/*
 * Provides SslCertificatesDataSource through a Koin lookup deferred until invoke, using the
 * callbacks' scope.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.datasource.SslCertificatesDataSource

class LitresAppSpecialInlinedInjectDefaultClosure14(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: ParametersDefinition?,
) : Function0<SslCertificatesDataSource> {
  /**
   * No result is kept, and if Koin cannot resolve the type with this qualifier the call throws.
   */
  override fun invoke(): SslCertificatesDataSource = callbacks.getKoinScope().get(SslCertificatesDataSource::class, qualifier, parameters)
}
