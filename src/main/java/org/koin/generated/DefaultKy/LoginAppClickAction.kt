/*
 * Click handler that records a "Click" analytics event, then starts app-to-app login with the
 * given uri and closes the fragment.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

class LoginAppClickAction(
    private  val fragment: OpenSbFragment,
    private  val buttonName: String,
    private val uri: Uri
) : () -> Unit {
    override fun invoke() {
        // Stand, session and app values are read when the click happens, so the event reflects the
        // current state.
        fragment.viewModel.also { viewModel ->
            val oidcId = viewModel.standStorage.getOidcStandId()
            val appId = AppInfo.getAppId()
            val sessionId = viewModel.authStateHolder.sessionId
            val standText = viewModel.standStorage.standText
            viewModel.analytics.track(
                App2AppDialogModel(
                    eventName = "Click",
                    standText = standText,
                    sessionId = sessionId,
                    appId = appId,
                    oidcId = oidcId,
                    buttonName = buttonName
                )
            )
        }

        // Login must start before dismiss; requireActivity throws if the fragment is no longer
        // attached.
        SID.Login.loginApp2App(fragment.requireActivity(), uri)
        fragment.dismiss()
    }
}
