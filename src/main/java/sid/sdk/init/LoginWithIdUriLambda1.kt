/*
 * Builds the log message for showing the bottom sheet with the URI.
 */
package sid.sdk.init

internal class LoginWithIdUriLambda1(private val uri: android.net.Uri) : () -> String {
    override fun invoke(): String {
        return "App2AppBottomSheetDialogFragment - uri - $uri"
    }
}
