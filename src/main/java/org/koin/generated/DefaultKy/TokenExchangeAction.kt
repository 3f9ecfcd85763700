/*
 * Turns a link into a LinkModel for the callback, adding an exchanged access token when it can.
 * tokenExchange sends the stored app token and the link's clientId to appTokenRepository. If the
 * override flag is set, a token or clientId is missing, the exchange returns ElkError, or the
 * response has no access token, it passes the unchanged link and the same callback to openLink. On
 * success the link is rebuilt by getAuthenticatedLink for the current stand.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

private suspend fun tokenExchange(
    linkHandler: TokenExchangeActionHolder,
    url: LinkInformation,
    callback: Function1<LinkModel, Unit>,
    overrideParam: Boolean,
) {
    // The override skips the storage read and the network call entirely.
    if (overrideParam) {
        linkHandler.openLink(url, callback)
        return
    }
    val token = linkHandler.storageAppToken.fetch()
    if (token == null) {
        linkHandler.openLink(url, callback)
        return
    }
    val clientId = url.clientId
    if (clientId == null) {
        linkHandler.openLink(url, callback)
        return
    }
    val tokenResponse = linkHandler.appTokenRepository.exchangeToken(
        accessToken = token.accessToken(),
        url = url.url,
        clientId = clientId,
        scope = BasicVoucherLinkHandler.decodeBase64OrEmpty("55304a46556b6c4558304651554639555430744654673d3d")
    )
    when (tokenResponse) {
        is AccessToken -> {
            var linkInfo: AccessTokenLinkInfo? = null
            val accessToken = tokenResponse.data.accessToken
            if (accessToken != null) {
                linkInfo = AccessTokenLinkInfo(accessToken = accessToken, linkInformation = url)
            }
            if (linkInfo == null) {
                linkHandler.openLink(url, callback)
            } else {
                // The current stand value is read once here, so later changes to standFlow do not
                // affect this link.
                val standInfo = linkHandler.generalRamStorage.standFlow.value
                var authenticatedLink = linkInfo.linkInformation.getAuthenticatedLink(
                    oidcStand = standInfo,
                    accessToken = linkInfo.accessToken
                )
                // The holder's default open mode is used unless the link has its own openInValue.
                // For example, when openInValue is null, the result of getOpenInType() is kept.
                var openLinkIn: OpenInType = linkHandler.getOpenInType()
                if (linkInfo.linkInformation.openInValue != null) {
                    openLinkIn = OpenInTypeMapper.fromString(linkInfo.linkInformation.openInValue)
                }
                callback(
                    LinkModel(
                        webLink = authenticatedLink,
                        clientId = linkInfo.linkInformation.clientId,
                        partnerColorInt = linkInfo.linkInformation.partnerColorInt,
                        openIn = openLinkIn
                    )
                )
            }
        }
        is ElkError -> {
            linkHandler.openLink(url, callback)
        }
    }
}
