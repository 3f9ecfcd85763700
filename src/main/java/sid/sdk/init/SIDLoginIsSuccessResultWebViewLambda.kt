/*
 * Reports whether a web-view redirect URI carries a successful login, using the new-auth use case
 * or, in legacy mode, the manager's saved state.
 */
package sid.sdk.init

import android.net.Uri

internal class SIDLoginIsSuccessResultWebViewLambda(private val uri: Uri) : () -> Boolean {
    override fun invoke(): Boolean {
        return when {
            SID.Login.isNewAuth() -> {
                SID.Login.authInitializer.authActions.isSuccessAuthResultWebViewUseCase.invoke(uri)
            }
            else -> with(SID.Login.getManager()) {
                // Success in legacy mode needs the URI's state parameter to equal the manager's
                // state and a code parameter to be present; a matching state with no code returns
                // false.
                state.equals(uri.getQueryParameter("state")) && uri.getQueryParameter("code") != null
            }
        }
    }
}
