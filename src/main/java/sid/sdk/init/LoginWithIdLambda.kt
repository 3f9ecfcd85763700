/*
 * Starts a login with ID from a FragmentActivity. When the config marks the flow enabled and the
 * SID app is available, it shows a bottom sheet carrying the URI. Otherwise it hands the URI
 * straight to an app-to-app redirect. The new-auth branch reads config through the login-with-ID
 * use case, and the legacy branch reads it through SID.Login.configInteractor.
 */
package sid.sdk.init

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.Logger
import org.koin.generated.DefaultKy.OpenSbFragment
import org.koin.generated.DefaultKy.SidAppAvailability

internal class LoginWithIdLambda(
    private val activity: FragmentActivity,
    private val uri: Uri
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        if (SID.Login.isNewAuth) {
            val loginWithIDUseCase = SID.Login.authInitializer.authActions.loginWithIDUseCase
            // Both conditions must hold for the bottom sheet. If either fails the code falls back
            // to the redirect, so an enabled config with the SID app missing still goes to
            // handleRedirect.
            if (!loginWithIDUseCase.configInteractor.getConfigStorage().initialized.isEnabled ||
                !SidAppAvailability.hasSidLogin()
            ) {
                Logger.log("LOGIN_CONTEXT") { "LoginApp2App - uri - $uri" }
                loginWithIDUseCase.handleRedirect(activity, uri)
                return true
            }
            Logger.log("LOGIN_CONTEXT") { "App2AppBottomSheetDialogFragment - uri - $uri" }
            // The URI goes into the fragment arguments under the key "uri", so the fragment has to
            // read that key.
            OpenSbFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("uri", uri)
                }
            }.show(
                activity.supportFragmentManager,
                "App2AppBottomSheetDialogFragment"
            )
        } else {
            if (SID.Login.configInteractor.value.getConfigStorage().initialized.isEnabled && SidAppAvailability.hasSidLogin()) {
                Logger.log("LOGIN_CONTEXT") { "App2AppBottomSheetDialogFragment - uri - $uri" }
                OpenSbFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("uri", uri)
                    }
                }.show(
                    activity.supportFragmentManager,
                    "App2AppBottomSheetDialogFragment"
                )

            } else {
                Logger.log("LOGIN_CONTEXT") { "LoginApp2App - uri - $uri" }
                return SID.Login.loginApp2App(activity, uri)
            }
        }
        // null marks the bottom-sheet path, while the redirect paths return true or the value from
        // loginApp2App.
        return null
    }
}
