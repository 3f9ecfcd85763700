/*
 * Sends the user to partner SSO for the held activity and link information, passing
 * AuthErrorKind.RE_LOGIN.
 */
package sid.sdk.init

import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.AppTokenHolder
import org.koin.generated.DefaultKy.AuthErrorKind
import sid.sdk.global.models.LinkInformation

/**
 * Leitet zum Partner-SSO weiter (Re-Login).
 */
internal class SIDAppTokenGoToPartnerSSOReLoginClosure(
    private val activity: FragmentActivity,
    private val information: LinkInformation
) : () -> Unit {
    override fun invoke() {
        // This differs from the default closure only in the error kind passed.
        AppTokenHolder.goToPartnerSso(
            activity, information, AuthErrorKind.RE_LOGIN
        )
    }
}
