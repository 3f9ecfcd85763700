/*
 * Adds parent.logProvider.primaryRoute as an OkHttp interceptor, then hands the builder to
 * parent.configureClient and returns its result.
 */
package org.koin.generated.DefaultKy

import okhttp3.OkHttpClient

internal class HttpClientConfigurator(
  private val parent: TrustManagerClientConfigurer,
) : (OkHttpClient.Builder) -> Any {

  override fun invoke(builder: OkHttpClient.Builder): Any {
    builder.addInterceptor(parent.logProvider.primaryRoute)
    return parent.configureClient(builder)
  }
}
