/*
 * Sends an app-to-app login redirect either to the new-auth use case or to the legacy login
 * manager, depending on SID.Login.isNewAuth.
 */
package sid.sdk.init

internal class LoginApp2AppLambda(
    private val context: android.content.Context,
    private val uri: android.net.Uri
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (SID.Login.isNewAuth) {
            SID.Login.authInitializer.authActions.loginApp2AppUseCase.handleRedirect(context, uri)
        } else {
            SID.Login.loginManager.startLogin(context, uri)
        }
        // Returns true on both paths without checking what either call did.
        return true
    }
}
