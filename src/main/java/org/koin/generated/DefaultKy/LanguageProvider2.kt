/*
 * Holds the context, device-id and session providers used for device info. The static
 * getLanguageCode returns the language of the first configured locale, or "UNKNOWN" when the
 * locale list is empty. languageLazy defers its value to a ValueSupplier built on this instance.
 */
package org.koin.generated.DefaultKy

public class LanguageProvider2(
    public val appContext: android.content.Context,
    public val deviceIdProvider: DeviceIdProvider2,
    sessionProvider: CachedDeviceId,
) : DeviceInfoSource {
    public var cachedLanguage: kotlin.String? = null

    public val sessionProvider: SessionProvider = sessionProvider

    public val languageLazy: kotlin.Lazy<kotlin.Any?> = kotlin.lazy(ValueSupplier(this))

    public companion object {
        @JvmStatic
        public fun getLanguageCode(provider: LanguageProvider2): kotlin.String {
            val locales = provider.appContext.resources.configuration.locales
          return if((locales.isEmpty())) {
            "UNKNOWN"
          } else {
            locales[0].language
          }
        }
    }
}
