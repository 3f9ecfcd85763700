/*
 * Builds the log message for the direct app-to-app login with the URI.
 */
package sid.sdk.init

internal class LoginWithIdUriLambda2(private val uri: android.net.Uri) : () -> String {
    override fun invoke(): String {
        return "LoginApp2App - uri - $uri"
    }
}
