/*
 * Builds a RequestConfig from an ElkRequestSource, then derives per-partner settings from it.
 * createConfig copies the source fields and records the current time and stand. createUserParams
 * lower-cases the partner id and combines getIntOption, resolveUrl and resolveFlags into a
 * ConfigModel, with defaults filling any missing field.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import java.util.Calendar
import java.util.Locale
import sid.sdk.global.models.StandName

/**
 * When defaults is missing, Defaults is built with fallbackOpenIn set to openIn, or to "browser"
 * if openIn is null as well.
 */
internal fun ElkRequestSource.createConfig(stand:StandName) = RequestConfig(
    blackList,
    partnerId,
    flagOverrides,
    toggles,
    this.kind,
    openIn,
    defaults ?: Defaults(fallbackOpenIn = openIn ?: "browser"),
    whiteList,
    hostWhiteList,
    defaultInt,
    urlOverrides,
    intOverrides,
    Calendar.getInstance().timeInMillis,
    stand
)

/**
 * Map keys are lower-cased before matching but partnerId is not, so callers pass it already
 * lower-cased. A missing key or a non-numeric value gives defaultInt, or 1.
 */
internal fun RequestConfig.getIntOption(partnerId: String): Int {
    val default = defaultInt ?: 1
    return intOverrides?.entries?.firstOrNull { it.key.lowercase() == partnerId }?.value?.toIntOrNull() ?: default
}

internal fun RequestConfig.resolveFlags(partnerId: String): Toggles {
    // A matching flagOverrides entry takes priority over toggles.sidWebViewEnabled. With neither
    // present, the sid web view flag is false.
    val overriddenSid = flagOverrides?.entries?.firstOrNull { it.key.lowercase() == partnerId }?.value
        ?: toggles?.sidWebViewEnabled ?: false
    // The app2app dialog is on when toggles enable it or when hostWhiteList contains the partner
    // id. Only the list side is lower-cased.
    val overriddenApp2app = toggles?.app2appDialogEnabled == true ||
        this.hostWhiteList?.map { it.lowercase(Locale.getDefault()) }?.contains(partnerId) == true
    val sidFlag = toggles?.copy(sidWebViewEnabled = overriddenSid, app2appDialogEnabled = overriddenApp2app)
    return sidFlag ?: Toggles(sidWebViewEnabled = overriddenSid, app2appDialogEnabled = overriddenApp2app)
}

internal fun RequestConfig.createUserParams(partnerId: String): ConfigModel? {
    // Any exception thrown while building the model gives null instead of propagating.
    return runCatching {
        val partnerIdFormat = partnerId.lowercase()
        val userApps = blackList ?: setOf()
        val model = kind ?: RequestKind()
        val userPartnerIds = whiteList ?: setOf()
        val customInt = getIntOption(partnerIdFormat)
        val url = resolveUrl(partnerIdFormat)
        val config = defaults ?: Defaults(fallbackOpenIn = fallbackOpenIn ?: "browser")
        val flag = resolveFlags(partnerIdFormat)
        val currentTime = timeMillis ?: -1L
        val stand = this.stand ?: StandName.PROM
        ConfigModel(
            userApps,
            stand,
            url,
            flag,
            model,
            config,
            userPartnerIds,
            customInt,
            currentTime
        )
    }.getOrNull()
}

internal fun RequestConfig.resolveUrl(partnerId: String): String {
    val base = (this@resolveUrl.stand?.url ?: StandName.PROM.url).decodeBase64OrEmpty()
    val override = urlOverrides?.entries?.firstOrNull { it.key.lowercase() == partnerId }?.value
    val candidate = override ?: this@resolveUrl.defaultUrl ?: base
    // The base address is returned as is. Any other candidate is kept only if URLUtil accepts it,
    // so a malformed override falls back to base.
    if (candidate == base) return base
    return if (!URLUtil.isValidUrl(candidate)) base else candidate
}
