/*
 * Starts a phone-number login through the new-auth use case or the legacy manager, depending on
 * SID.Login.isNewAuth.
 */
package sid.sdk.init

internal class LoginWhitTelephoneLambda(
    private val context: android.content.Context,
    private val uri: android.net.Uri
) : () -> Unit {
    /**
     * Returns nothing, so callers cannot tell whether the login started.
     */
    override fun invoke() {
        if (SID.Login.isNewAuth) {
            SID.Login.authInitializer.authActions.loginWithPhoneNumberUseCase.startPhoneLogin(context, uri)
        } else {
            SID.Login.loginManager.startTelephoneLogin(context, uri)
        }
    }
}
