/*
 * Holds the SDK configuration values and adds a no-argument constructor that fills every field
 * with a default.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

data class ConfigModel(
    val blackList: Set<BlackModel>,
    val stand: StandName,
    val oidcWebUrl: String,
    val toggles: Toggles,
    val versionData: RequestKind,
    val defaults: Defaults,
    val hostWhiteList: Set<UrlModel>,
    val updateTimeAppToken: Int,
    val cacheTime: Long,
) {
    /**
     * Gives empty black and host white lists, the PROM stand with its url passed through
     * decodeBase64OrEmpty, default Toggles and RequestKind, Defaults("browser"), a token update
     * time of 1 and a cache time of -1.
     */
    constructor() : this(
        blackList = setOf(),
        stand = StandName.PROM,
        oidcWebUrl = decodeBase64OrEmpty(StandName.PROM.url),
        toggles = Toggles(),
        versionData = RequestKind(),
        defaults = Defaults("browser"),
        hostWhiteList = setOf(),
        updateTimeAppToken = 1,
        cacheTime = -1L,
    )
}
