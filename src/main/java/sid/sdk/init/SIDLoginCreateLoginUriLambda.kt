/*
 * Builds the authorization URI for a SID login. Both modes choose a base in the same order. A
 * non-null prompt is parsed as the base. Otherwise, when a custom-tab redirect is given, the
 * configured web URL gets response_type, app_redirect_uri, authApp, channel, personalization and
 * auth_type. Otherwise a fixed scheme and authority are used. The shared OAuth parameters are then
 * appended: optional login_hint and the PKCE pair, then client_id, scope, state, nonce,
 * redirect_uri and logUid. New-auth mode reads config, stand and session from the login URI
 * repository, and legacy mode reads them from SIDLoginManager's static values.
 */
package sid.sdk.init

import android.net.Uri
import org.koin.generated.DefaultKy.LoginUriRepositoryImpl
import org.koin.generated.DefaultKy.OAuthRequest
import org.koin.generated.DefaultKy.SIDLoginManager
import org.koin.generated.DefaultKy.SidAppChecker
import org.koin.generated.DefaultKy.decodeBase64OrEmpty
import sid.sdk.global.models.TypeAuthModel

/**
 * scope, state, nonce and redirectUri are appended in every case; the nullable inputs change the
 * base choice or add parameters only when present.
 */
internal class SIDLoginCreateLoginUriLambda(
    private val scope: String,
    private val state: String,
    private val nonce: String,
    private val redirectUri: String,
    private val customTabRedirectUri: String?,
    private val codeChallenge: String?,
    private val codeChallengeMethod: String?,
    private val prompt: String?,
    private val loginHint: String?
) : () -> Uri {
    override fun invoke(): Uri = when {
        SID.Login.isNewAuth() -> {
            // The cast to LoginUriRepositoryImpl gives access to the config observer, stand
            // storage and auth state that supply the web URL, channel, client_id and logUid; any
            // other implementation makes the cast throw ClassCastException.
            val definition = SID.Login.authInitializer.authActions.createLoginUriUseCase.loginUriRepository as LoginUriRepositoryImpl
            // The request object only serves as the receiver of run; the block returns a
            // Uri.Builder for the appends below.
            OAuthRequest(
                scope = scope,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                customTabRedirectUri = customTabRedirectUri,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                prompt = prompt,
                loginHint = loginHint
            ).run {
                // A prompt takes precedence even when customTabRedirectUri is also set: with both
                // given, the web URL branch is skipped and only the shared parameters are added to
                // the parsed prompt URI.
                prompt?.let {
                    Uri.parse(it).buildUpon()
                } ?: customTabRedirectUri?.let {
                    //Значение authApp зависит от того, может ли клиент открыть СИД
                    val authApp = decodeBase64OrEmpty(
                        if (SidAppChecker.canOpenSidLogin()) "63324a7662413d3d" else "626d39755a513d3d"
                    )

                    // personalization is the string "true" or "false" from isLoaded(), and channel
                    // is the stand text from the same stand storage.
                    Uri.parse(
                        definition.configObserver.getConfigStorage()
                            .getWebUrl()
                    ).buildUpon()
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("app_redirect_uri", customTabRedirectUri)
                        .appendQueryParameter(
                            "authApp",
                            authApp
                        )
                        .appendQueryParameter("channel", definition.standStorage.getStandText())
                        .appendQueryParameter(
                            "personalization",
                            definition.standStorage.isLoaded().toString()
                        )
                        .appendQueryParameter("auth_type", TypeAuthModel.OIDC_2_APP.type)
                } ?: Uri.Builder().scheme(
                    decodeBase64OrEmpty("63324a6c636d4a68626d74705a4778765a326c75")
                ).authority(
                    decodeBase64OrEmpty("63324a6c636d4a68626d74705a413d3d")
                )
            }.apply {
                // Each base branch yields a Uri.Builder, so these parameters follow any the chosen
                // branch already added; a null or blank loginHint adds no login_hint.
                if(!loginHint.isNullOrBlank()){
                    appendQueryParameter("login_hint", loginHint)
                }
                // PKCE parameters are added only as a pair: a challenge without a method, or a
                // method without a challenge, adds neither.
                if(codeChallenge != null && codeChallengeMethod != null){
                    appendQueryParameter("code_challenge", codeChallenge)
                    appendQueryParameter("code_challenge_method", codeChallengeMethod)
                }
                // client_id is the OIDC stand id held by the repository's stand storage.
                appendQueryParameter("client_id", definition.standStorage.getOidcStandId())
                appendQueryParameter("scope", scope)
                appendQueryParameter("state", state)
                appendQueryParameter("nonce", nonce)
                appendQueryParameter("redirect_uri", redirectUri)
                // logUid carries the auth state's session id; the builder is then built, turned
                // into a string and parsed again, so a new Uri is returned.
                appendQueryParameter("logUid", definition.authState.sessionId)
            }
                .build()
                .toString()
                .let { Uri.parse(it) }

        }
        else -> {

            //Значение authApp зависит от того, может ли клиент открыть СИД
            val authApp = customTabRedirectUri?.let {
                // authApp is computed only when customTabRedirectUri is set and stays null
                // otherwise, which matches the one branch that uses it.
                decodeBase64OrEmpty(
                    if (SidAppChecker.canOpenSidLogin()) "63324a7662413d3d" else "626d39755a513d3d"
                )
            }

            (prompt?.let {
                // In legacy mode every base branch yields a finished Uri, and run reopens it with
                // buildUpon so the shared parameters can be appended.
                Uri.parse(it)
            } ?: customTabRedirectUri?.let {
                // The same parameters as the new-auth custom-tab branch, but the web URL, stand
                // text and loaded flag come from SIDLoginManager's static webConfig and appState.
                Uri.parse(
                    SIDLoginManager.webConfig.value.getConfigStorage().getWebUrl()
                ).buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("app_redirect_uri", customTabRedirectUri)
                    .appendQueryParameter(
                        "authApp",
                        authApp
                    )
                    .appendQueryParameter("channel", SIDLoginManager.appState.value.getStandText())
                    .appendQueryParameter("personalization", SIDLoginManager.appState.value.isLoaded().toString())
                    .appendQueryParameter("auth_type", TypeAuthModel.OIDC_2_APP.type)
                    .build()
            } ?: Uri.Builder().scheme(
                decodeBase64OrEmpty("63324a6c636d4a68626d74705a4778765a326c75")
            ).authority(
                decodeBase64OrEmpty("63324a6c636d4a68626d74705a413d3d")
            ).build()
                    ).run {
                    // The appended parameters follow the same rules as the new-auth branch:
                    // login_hint only when not blank, PKCE only as a pair.
                    this.buildUpon().apply {
                        if(!loginHint.isNullOrBlank()){
                            appendQueryParameter("login_hint", loginHint)
                        }
                        if(codeChallenge != null && codeChallengeMethod != null){
                            appendQueryParameter("code_challenge", codeChallenge)
                            appendQueryParameter("code_challenge_method", codeChallengeMethod)
                        }
                        // client_id comes from appState and logUid from deviceInfo here, instead
                        // of from the repository used in new-auth mode.
                        appendQueryParameter("client_id", SIDLoginManager.appState.value.getOidcStandId())
                        appendQueryParameter("scope", scope)
                        appendQueryParameter("state", state)
                        appendQueryParameter("nonce", nonce)
                        appendQueryParameter("redirect_uri", redirectUri)
                        appendQueryParameter("logUid", SIDLoginManager.deviceInfo.value.sessionId)
                    }
                        .build()
                }
        }
    }
}
