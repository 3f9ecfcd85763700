/*
 * Runs a countdown loop that each second re-reads the remaining seconds, with null counted as
 * zero. It copies that value into timerSeconds and into the retryAfter of a TooManyRequests phone
 * error. At zero it clears the timer fields, sends PhoneErrorTimerFinished and cancels the timer
 * job.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

import ru.calvovel.android.auth.core.models.msg.AuthMsg

private class StartTimerAction(
    private val viewModel: TabAuthViewModel
) {

    suspend fun execute() {
        while (true) {
            val remaining = (viewModel.currentRemainingSeconds() ?: 0)
            viewModel.timerSeconds = remaining
            viewModel.uiStateFlow.update { state ->
                val error = state.phoneInputError
                if (error is TabAuthPhoneInputError.TooManyRequests) {
                    state.copy(phoneInputError = error.copy(retryAfter = remaining))
                } else {
                    state
                }
            }
            // The check runs after the update, so the UI shows 0 before the finish message is
            // sent.
            if (remaining == 0) break
            delay(1000)
        }
        viewModel.timerSeconds = null
        viewModel.timerEndMillis = null
        viewModel.sendMsg(AuthMsg.TabAuthMsg.PhoneErrorTimerFinished)
        viewModel.cancelTimeJob()
    }

}
