/*
 * Turns a LinkInformation into a LinkModel and hands it to the callback synchronously. The open
 * mode comes from the link's own setting, or else from the current config.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

class LinkOpener(
    @JvmField val storageAppToken: CacheRepository,
    @JvmField val appTokenRepository: AppTokenRepository,
    @JvmField val coroutineScopes: CoroutineScopes,
    @JvmField val configInteractor: ConfigObserver,
    @JvmField val generalRamStorage: GeneralRamStorage
) {
    fun openLink(from: LinkInformation, response: (LinkModel) -> Unit) {
        val configs = configInteractor.getConfigStorage().value
        // With no config loaded yet, this falls back to DEFAULT; otherwise it parses the config's
        // ssoOpenIn.
        val openInDefault = if (configs == null) AppInstalledType.DEFAULT else OpenInParser.parse(configs.ssoOpenIn)
        // A non-null openIn on the link wins over the config value.
        response.invoke(
            LinkModel(
                link = from.webLink,
                clientId = from.clientId,
                partnerColorInt = from.partnerColorInt,
                openIn = from.openIn?.let { OpenInParser.parse(it) } ?: openInDefault
            )
        )
    }
}
