/*
 * Builds the log message for a custom-tab login with the given URI.
 */
package sid.sdk.init

internal class LoginWithIdToCustomTabUriLambda(private val uri: android.net.Uri) : () -> String {
    override fun invoke(): String{
       return "LoginWithCustomTab - uri - $uri"
    }
}
