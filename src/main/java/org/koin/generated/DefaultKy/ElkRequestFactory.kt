/*
 * Builds a ConfigModel for one partner and stand from an ElkRequestSource, letting per-partner map
 * entries override the shared values. Partner keys match case-insensitively, the first matching
 * entry wins, and missing or unusable values fall back step by step.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import java.util.Calendar
import java.util.Locale
import sid.sdk.global.models.StandName

/**
 * Сборка конфигурации [ConfigModel] с учётом настроек конкретного партнёра и стенда.
 */
internal object ElkRequestFactory {

    // Адрес по умолчанию, полученный из стенда PROM
    val promUrl: String = decodeBase64OrEmpty(StandName.PROM.url)

    /**
     * Собирает [ConfigModel]: значения из карт по партнёру имеют приоритет над общими настройками
     */
    fun ElkRequestSource.buildRequest(partnerID: String, stand: StandName): ConfigModel {
        val partnerLower = partnerID.lowercase()

        val black = blackList
        val requestKind = requestKind
        val hosts = hostWhiteList
        // Receiver cacheTime, or 1 when it is null.
        val defaultTime = cacheTime ?: 1

        // A matched value that is not an integer, e.g. "abc", also falls back to defaultTime.
        val cacheTime = (
                cacheTimeMap?.entries?.firstOrNull {
                    it.key.lowercase() == partnerLower
                }?.value?.toIntOrNull()
                ) ?: defaultTime

        // The partner URL comes first, then oidcWebUrl, then promUrl; any result that equals
        // promUrl or fails URLUtil.isValidUrl, e.g. "not a url", becomes promUrl.
        val url = (
                oidcUrlMap?.entries?.firstOrNull { it.key.lowercase() == partnerLower }?.value
                    ?: oidcWebUrl
                    ?: promUrl
                ).takeIf { it != promUrl && URLUtil.isValidUrl(it) }
            ?: promUrl

        val defaults = defaults ?: Defaults(ssoOpenIn ?: "browser")

        val isWebKit = (
                toggleMap?.entries?.firstOrNull { it.key.lowercase() == partnerLower }?.value
                    ?: toggles?.sidWebViewEnabled
                    ?: false
                )

        // Inside copy, toggles still means the receiver property, since the local is not yet
        // declared. App-to-app is on if its dialog flag is set or appDomains contains the partner.
        val toggles = toggles?.copy(
            isSsoInWebKit = isWebKit,
            isApp2AppEnabledByPartner = toggles.app2appDialogEnabled ||
                    appDomains.map { it.lowercase(Locale.getDefault()) }.contains(partnerLower),
        ) ?: Toggles(
            isSsoInWebKit = isWebKit,
            isApp2AppEnabledByPartner = appDomains.map { it.lowercase(Locale.getDefault()) }.contains(partnerLower),
        )

        val requestingTime = Calendar.getInstance().timeInMillis

        // Arguments are positional, so their order must match the ConfigModel constructor.
        return ConfigModel(
            black, stand, url, toggles, requestKind, defaults, hosts, cacheTime, requestingTime,
        )
    }

}
