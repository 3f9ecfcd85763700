/*
 * A click handler for the web auth screen that sends a Click analytics event tagged with the stand
 * text, app id and OIDC stand id.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class WebAuthClickAction(
    val activity: SIDWebAuthActivity
) : () -> Unit {
    override fun invoke(): Unit {
        val authReporter: AuthReporter = SIDWebAuthActivity.resolveModel(activity)
        // The cast throws ClassCastException unless the reporter's storage is a StandStorage.
        val generalRamStorage = authReporter.generalRamStorage as StandStorage
        val standText = generalRamStorage.standText
        val appId = AppInfo.appId
        val oidcStandId = generalRamStorage.oidcStandId
        authReporter.analyticCollector.send(
            JsonPayloadQ(
                standText = standText,
                appId = appId,
                standId = oidcStandId,
                action = "Click"
            )
        )
    }
}
