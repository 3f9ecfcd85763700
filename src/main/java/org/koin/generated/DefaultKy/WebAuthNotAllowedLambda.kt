/*
 * Callback for a disallowed web view. It sends a "webViewNotAllow" Show analytics event built from
 * the view model's stand storage, opens the activity's extra URL in a custom tab through SID
 * login, then finishes the activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthNotAllowedLambda(private val activity: SIDWebAuthActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.resolveModel()
        // This cast throws ClassCastException if the general storage is not a StandStorage.
        val standStorage = viewModel.getGeneralRamStorage() as StandStorage

        val event = AnalyticsEvent2(standStorage.standText, AppInfo.getAppId(), standStorage.oidcStandId, "webViewNotAllow", null, "Show")
        viewModel.getAnalyticCollector().sendEvent(event)

        val url = activity.getExtraValue()
        val uri = Uri.parse(url)
        SID.Login.loginWithIDToCustomTab(activity, uri)
        activity.finish()
    }
}
