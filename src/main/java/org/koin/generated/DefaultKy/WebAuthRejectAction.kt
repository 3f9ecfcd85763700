/*
 * Handles a web auth rejection in three steps. It emits WebAuthReject through the activity's auth
 * storage, sends a "reject" analytics event built from stand storage data, then finishes the
 * activity.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class WebAuthRejectAction(val activity: SIDWebAuthActivity) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the helper holds any AuthStorage other than
        // AuthStorageImpl. The same applies to the StandStorage cast below.
        val value: AuthStorage = activity.getHelper.value
        (value as AuthStorageImpl).emitEvent(AuthEvents.WebAuthReject)
        val resolveModel: AuthAnalyticsReporter = SIDWebAuthActivity.resolveModel(activity)
        val generalRamStorage = resolveModel.generalRamStorage as StandStorage
        val event = AnalyticsEvent(
            generalRamStorage.standText,
            AppInfo.getAppId(),
            generalRamStorage.oidcStandId(),
            null,
            "reject",
            "Show",
            579
        )
        resolveModel.analyticCollector.sendEvent(event)
        // Finishing comes last, so the event and the analytics call are issued before the activity
        // closes.
        activity.finish()
    }
}
