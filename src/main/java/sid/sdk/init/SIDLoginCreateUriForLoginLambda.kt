/*
 * Captures the login URI arguments so that a later call, made as a () -> Uri, can forward them
 * unchanged to SID.Login.createLoginUri.
 */
package sid.sdk.init

import android.net.Uri

internal class SIDLoginCreateUriForLoginLambda(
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
    override fun invoke(): Uri {
        // The arguments are positional, so their order must match createLoginUri's parameters;
        // swapping two String values such as state and nonce would still compile.
        return SID.Login.createLoginUri(
            scope,
            state,
            nonce,
            redirectUri,
            customTabRedirectUri,
            codeChallenge,
            codeChallengeMethod,
            prompt,
            loginHint
        )
    }
}
