/*
 * Adds a shared set of headers to every outgoing request before passing it on down the OkHttp
 * chain. Values come from the injected providers, the dependency interface and stored preferences.
 * The client-host, app-id and Accept-Version headers are added only when the request lacks them,
 * so a caller can set its own. Accept-Version is chosen by scanning supportLevels in order for the
 * first entry whose URL pattern matches the path and whose optional feature flag is on.
 */
package ru.calvovel.android.network.foundation.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.network.foundation.interceptors.version.filter.FlagTestSource
import ru.calvovel.android.network.foundation.interceptors.version.filter.supportLevels
import ru.calvovel.android.network.foundation.utils.AppHeaderInfoProvider
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.foundation.utils.UiLangProvider
import ru.calvovel.android.network.foundation.utils.extractHost

internal class DefaultHeaderInterceptor(
    private val networkFoundationDependency: NetworkFoundationDependency,
    private val uiLangProvider: UiLangProvider,
    private val hostProvider: HostProvider,
    private val appHeaderInfoProvider: AppHeaderInfoProvider,
    private val preferences: LTPreferences,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        // addHeader appends rather than replaces, so if the request already carries one of these
        // names both values are sent; only the three guarded names avoid that.
        newRequest.addHeader("ui-language-code", uiLangProvider.getUiLangCode())

        val currentCurrencyCode = networkFoundationDependency.getCurrentCurrency().currencyCode
        newRequest.addHeader("Ui-Currency", currentCurrencyCode)

        // Keep the client-host set by the request; otherwise use the domain,
        // falling back to the host of applicationHost
        if (!request.headers.names().contains("client-host")) {
            newRequest.addHeader(
                "client-host",
                hostProvider.domain ?: hostProvider.applicationHost.extractHost().orEmpty()
            )
        }

        // Keep the app-id set by the request
        if (!request.headers.names().contains("app-id")) {
            newRequest.addHeader("app-id", appHeaderInfoProvider.getAppId().toString())
        }
        newRequest.addHeader("App-Version", appHeaderInfoProvider.appVersion)

        newRequest.addHeader("supersid", appHeaderInfoProvider.superSid)

        // The elvis also covers a null return from getString, so this header is always added,
        // empty when nothing is stored.
        val deviceUuid = preferences.getString("GalvenorDeviceUuid", "") ?: ""
        newRequest.addHeader("Galvenor-Device-UUID", deviceUuid)

        // When the dependency returns null the Ab-Tests-Flags header is left out entirely.
        networkFoundationDependency.getVarioqubeAbTestHeaderData()?.let { headerData ->
            newRequest.addHeader("Ab-Tests-Flags", headerData)
        }

        newRequest.addHeader("Device-Type", appHeaderInfoProvider.deviceType.headerValue)

        // OkHttp's names() set compares case-insensitively, so "accept-version" set by a caller
        // also counts.
        val acceptVersionNotINHeaders = !request.headers.names().contains("Accept-Version")
        if (acceptVersionNotINHeaders) {
            val path = request.url.encodedPath
            // List order matters: the first qualifying entry wins, and with no match no
            // Accept-Version header is added.
            supportLevels
                .firstOrNull { supportLevel ->
                    val isPathMatches = supportLevel.urlPattern.toRegex().containsMatchIn(path)
                    if (!isPathMatches) return@firstOrNull false

                    // An entry without a flag key qualifies on its path alone; with a key, a
                    // disabled flag makes the scan move on to later entries.
                    val flagKey = supportLevel.featureFlagEnabledFieldKey ?: return@firstOrNull true
                    when (supportLevel.flagTestSource) {
                        FlagTestSource.Variqube -> networkFoundationDependency.getIsVariqubeFlagEnabled(flagKey)
                        FlagTestSource.RemoteConfig -> networkFoundationDependency.getIsRemouteConfigFlagEnabled(flagKey)
                    }
                }
                ?.let { supportLevel ->
                    newRequest.addHeader("Accept-Version", supportLevel.apiLevel.toString())
                }
        }

        return chain.proceed(newRequest.build())
    }
}
