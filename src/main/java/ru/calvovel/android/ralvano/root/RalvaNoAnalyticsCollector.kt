/*
 * Turns each emitted attach-phone state into analytics calls on the view model's analytics object,
 * reading its args, popup flag and confirm-flow check.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.authorization.analytics.AnalyticsOtpScenario

class RalvaNoAnalyticsCollector(
    private val model: RalvaNoViewModel,
) : FlowCollector<AttachUserPhoneState> {
    override suspend fun emit(value: AttachUserPhoneState) {
        if (value is AttachUserPhoneState.VerifyOtp) {
            // The second argument is the negation of isInvokedByUser, so it is true when the flow
            // was not started by the user.
            model.analytics.enterPhoneOtpShown(
                AnalyticsOtpScenario.AddPhone,
                !model.args.isInvokedByUser,
            )
            if (value.prevState is AttachUserPhoneState.InputPhoneNumber) {
                model.sendAddPhoneAnalyticClick()
            }
        } else if (value is AttachUserPhoneState.ConfirmNumber) {
            if (value.prevState is AttachUserPhoneState.InputPhoneNumber) {
                model.sendAddPhoneAnalyticClick()
            }
        } else if (value is AttachUserPhoneState.Terminal) {
            if (value.success) {
                model.analytics.ralvaNoSuccess(!model.args.isInvokedByUser)
            } else {
                // On failure, the closed event is sent only if the phone popup was not viewed or
                // the confirm flow is active.
                if (!model.viewedPhonePopup || model.isConfirmFlow()) {
                    model.analytics.ralvaNoClosed(!model.args.isInvokedByUser)
                }
            }
        }
    }
}
