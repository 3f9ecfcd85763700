/*
 * Routes a redirect URI either into OIDC login or into plain redirect handling, chosen by
 * getOidcStandFlow on the OIDC stand's partner id. In OIDC mode, state, nonce and the OIDC_2_APP
 * auth type are stored first. Then the app token is deleted and the auth type is tracked before
 * login starts.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel

public class LoginUriHandler(val sidAuthFeatures: Dependency) {

    /**
     * @return - true, если редирект обработан без OIDC, иначе результат запуска OIDC-логина
     * */
    fun handleUri(
        context: Context,
        redirectUri: Uri,
    ) = with(sidAuthFeatures) {
        if (oidcStandId.partnerId.getOidcStandFlow()) {
            // A missing state or nonce makes error() throw IllegalStateException before anything
            // is stored.
            val state = redirectUri.getQueryParameter("state")
                ?: error("state не задан, формируйте URI через метод SID.Login.createLoginUri()")

            val nonce = redirectUri.getQueryParameter("nonce")
                ?: error("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")

            with(sidAuthStorage) {
                saveOidcState(state)
                saveOidcNonce(nonce)
                setAuthType(TypeAuthModel.OIDC_2_APP)
            }

            val authType = TypeAuthModel.OIDC_2_APP
            lazyLoginManager.value.deleteAppTokenAuth()
            authAnalytic.trackAuthType(authType)

            // On PROM the URI passes through unchanged. On any other stand its scheme, authority
            // and path are replaced with those of sidUriCreator.baseUri(), and the query,
            // including state and nonce, is kept.
            val isProm = standStorage.getCurrentStand() == StandName.PROM

            val uri = if (isProm) redirectUri
            else redirectUri.buildUpon().apply {
                val builder = sidUriCreator.baseUri().build()
                scheme(builder.scheme)
                encodedAuthority(builder.authority)
                encodedPath(builder.path)
            }.build()

            startOidcLogin(context = context, redirectUri = uri)
        } else {
            handleRedirect(context = context, redirectUri = redirectUri)

            true
        }
    }
}
