/*
 * Builds a full API URL by filling placeholders in the endpoint path and prefixing a base URL.
 */
package xyz.dramenia.ui

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Named

internal class UrlBuilder2 @AssistedInject constructor(
    @Assisted val path: ApiEndpoint,
    private val settings: SdkConfig,
    @Named("appId")
    appId: String,
    @Named("defaultApiUrl")
    private val defaultApiUrl: String,
    @Named("defaultApiVer")
    defaultApiVer: String
) {
    private val placeholders = linkedMapOf(
        "{apiVersion}" to defaultApiVer,
        "{appId}" to appId
    )

    fun buildUrl(): String {
        val url = path.path
        // Placeholders are applied in insertion order, and only the first match of each is
        // replaced, ignoring case. For example, "/v{apiVersion}/{appId}" with version 2 and app id
        // abc gives "/v2/abc".
        val finalUrl = placeholders.entries.fold(url) { acc, it ->
            val (placeholder, value) = it
            acc.replaceFirst(placeholder, value, true)
        }
        // The base is the decrypted settings.language value, falling back to defaultApiUrl when
        // that value is empty.
        return with(FeedbackDataDecryptor) {
            "${settings.language.decryptData().takeIf(String::isNotEmpty) ?: defaultApiUrl}$finalUrl"
        }
    }
}
