/*
 * Handles a deeplink uri returned to SIDWebAuthActivity. SID.Login decides whether the uri is a
 * successful web view result. The handler then sends a matching analytics event through the
 * activity's SIDWebAuthModel and finishes the activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class DeeplinkResultHandler(val activity: SIDWebAuthActivity) : (Uri) -> Unit {
    override fun invoke(deeplinkUri: Uri) {
        // Both branches read the stand text and OIDC stand id from generalRamStorage and send a
        // "Close" event with status "success" or "fail". Only the failure event also names the
        // screen "nativeScreen".
        if (SID.Login.isSuccessResultWebView(deeplinkUri)) {
            val model = activity.resolveModel<SIDWebAuthModel>()
            val standText = model.generalRamStorage.standText
            val oidcStandId = model.generalRamStorage.oidcStandId
            model.analyticCollector.sendEvent(
                AnalyticsEvent(
                    action = "Close",
                    standName = standText,
                    oidcStandId = oidcStandId,
                    status = "success",
                    appId = AppInfo.appId,
                )
            )
        } else {
            val model = activity.resolveModel<SIDWebAuthModel>()
            val standText = model.generalRamStorage.standText
            val oidcStandId = model.generalRamStorage.oidcStandId
            model.analyticCollector.sendEvent(
                AnalyticsEvent(
                    action = "Close",
                    screen = "nativeScreen",
                    standName = standText,
                    oidcStandId = oidcStandId,
                    status = "fail",
                    appId = AppInfo.appId,
                )
            )
        }
        // Runs after either branch, so the activity closes whatever the result, once the event has
        // been handed to the analytics collector.
        activity.finish()
    }
}
