/*
 * Reports a click as an analytics event. On each invocation it reads the click stream and partner
 * ids from the activity's current analytic state.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

/** ClickTrackingLambda — отправляет событие клика в аналитику. */
internal class ClickTrackingLambda(
    private val activity: SIDWebAuthActivity,
) : () -> Unit {
    override fun invoke() {
        val analytic = activity.getAnalytic()
        val state = analytic.stateHolder
        analytic.eventSender.send(
            NativeWebViewError(
                clickStreamId = state.clickStreamId,
                deviceType = DeviceInfo.deviceType(),
                partnerId = state.partnerId,
                errorType = "Click",
            ),
        )
    }
}
