/*
 * Opens a login with SID in a custom tab. The new-auth branch hands everything to a use case. The
 * legacy branch checks whether OIDC is enabled in the session config. If it is not, it starts a
 * plain login. If it is, it records state, nonce and the OIDC auth type on the login manager,
 * deletes the app token and launches the auth URI.
 */
package sid.sdk.init

import android.net.Uri
import org.koin.generated.DefaultKy.Logger
import org.koin.generated.DefaultKy.SIDLoginManager
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel

internal class  LoginWithIdToCustomTabLambda(
    private val context: android.content.Context,
    private val uri: android.net.Uri
): () -> Boolean {
    override fun invoke(): Boolean {
        Logger.log("LOGIN_CONTEXT") { "LoginWithCustomTab - uri - $uri" }

        if (SID.Login.isNewAuth){
            return SID.Login.authInitializer.authActions.loginWithSIDToCustomTabsUseCase.execute(context, uri)
        } else {
            val loginManager = SID.Login.loginManager
            val isOidc = loginManager.sessionStore.value.getConfigStorage()
                .initialized.isOidcEnabled
            if (!isOidc) {
                loginManager.startLogin(context, uri)
            } else {
                // Either value is null when its query parameter is absent, and both are stored on
                // the manager before the launch.
                loginManager.state = uri.getQueryParameter("state")
                loginManager.nonce = uri.getQueryParameter("nonce")
                loginManager.authType = TypeAuthModel.OIDC_2_APP
                // The stored app token is removed before the OIDC flow begins.
                loginManager.sessionRepository.value.deleteAppTokenAuth()
                loginManager.getLoginLogger().logAuthType(loginManager.authType)
                var authUri = uri
                // Outside the production stand, point the login URI at the configured auth host
                if (loginManager.standName != StandName.PROM) {
                    // Only the scheme, authority and path are replaced from the configured
                    // authUrl. The original query, including state and nonce, is kept, so a
                    // different host takes over while ?state=... stays.
                    val builder = uri.buildUpon()
                    var modifiedUri = Uri.parse(SIDLoginManager.webConfig.value.getConfigStorage().authUrl)
                    modifiedUri = modifiedUri.buildUpon().build()
                    builder.scheme(modifiedUri.scheme)
                    builder.encodedAuthority(modifiedUri.authority)
                    builder.encodedPath(modifiedUri.path)
                    authUri = builder.build()
                }
                return loginManager.launchAuth(context, authUri)
            }
        }

        // Only the non-OIDC legacy path reaches this line, and it reports true whatever startLogin
        // did.
        return true
    }
}
