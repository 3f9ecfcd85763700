/*
 * Applies an SSO token result, then opens partner SSO for any pending link.
 */
package org.koin.generated.DefaultKy

import sid.sdk.init.SID

class SsoLinkHandler(
    private val host: TokenViewModel
) : (String?) -> Unit {
    override fun invoke(accessToken: String?) {
        // A null or empty token counts as failure and later selects LOGIN_FAILURE.
        val hasError = accessToken.isNullOrEmpty()
        if (hasError.not()) {
            SID.Settings.setMainSettings(accessToken = accessToken)
            SID.ELK.updateWidgets()
        }

        val store = host.appTokenInteractor
        val predeterminedLinkInformation = host.uiRamStorage.getLinkInformation()
        // Cleared right after reading so a stored link is handled only once.
        host.uiRamStorage.clearLinkInformation()
        if (predeterminedLinkInformation != null) {
            store.goToPartnerSSO(
                linkInformation = predeterminedLinkInformation,
                openSsoOptions = if (hasError) OpenSsoOptions.LOGIN_FAILURE else OpenSsoOptions.DEFAULT,
            )
        }
    }
}
