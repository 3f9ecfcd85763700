/*
 * Turns each emitted AttachUserPhoneState into view-model analytics: OTP and confirm states report
 * an add-phone click when reached from phone input, and terminal states close the flow's
 * analytics.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.authorization.analytics.AnalyticsOtpScenario

class StateAnalyticsCollector(
    private val viewModel: RalvaNoViewModel,
) : FlowCollector<AttachUserPhoneState> {
    override suspend fun emit(value: AttachUserPhoneState) {
        when (value) {
            is AttachUserPhoneState.VerifyOtp -> {
                // The second argument is true when the flow was not started by the user.
                viewModel.analytics.enterPhoneOtpShown(
                    AnalyticsOtpScenario.AddPhone,
                    !viewModel.args.isInvokedByUser,
                )
                // Only arriving from InputPhoneNumber counts as an add-phone click; reaching OTP
                // from another state logs just the shown event.
                if (value.prevState is AttachUserPhoneState.InputPhoneNumber) {
                    viewModel.sendAddPhoneAnalyticClick()
                }
            }

            is AttachUserPhoneState.ConfirmNumber ->
                if (value.prevState is AttachUserPhoneState.InputPhoneNumber) {
                    viewModel.sendAddPhoneAnalyticClick()
                }

            is AttachUserPhoneState.Terminal -> {
                viewModel.closeFlowAnalytics(value.prevState, value.success)
            }

            else -> {
                // ignore
            }
        }
    }
}
