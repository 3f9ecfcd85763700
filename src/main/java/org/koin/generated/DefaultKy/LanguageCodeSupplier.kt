/*
 * Supplies the language code, asking the provider again on each call.
 */
package org.koin.generated.DefaultKy

class LanguageCodeSupplier(
    private val provider: LanguageProvider2
) : () -> String {
    override fun invoke(): String = provider.provideLanguageCode()
}
