/*
 * Handles a login button click: it records a LoginClickEvent with the button name, stand text,
 * session, app and OIDC stand ids, then starts SID telephone login with the given URI and closes
 * the fragment.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

internal class LoginButtonClickHandler(
    private val fragment: OpenSbFragment,
    private val buttonName: String,
    private val phoneUri: Uri,
) : () -> Unit {
    override operator fun invoke() {
        val bundle = fragment.viewModel.value

        val standStorage = bundle.standStorage
        val authStateHolder = bundle.authStateHolder
        val oidcStandId = standStorage.getOidcStandId()
        val appId = AppInfo.getAppId()
        val sessionId = authStateHolder.sessionId
        bundle.analytics.track(
            LoginClickEvent(
                "Click",
                standStorage.standText,
                sessionId,
                appId,
                oidcStandId,
                buttonName
            )
        )

        // requireActivity throws IllegalStateException when the fragment has no activity.
        SID.Login.loginWhitTelephone(fragment.requireActivity(), phoneUri)
        fragment.dismiss()
    }
}
