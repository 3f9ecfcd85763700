package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure

class PhoneFailureCollector(
    private val viewModel: TabAuthViewModel
) : FlowCollector<AuthInputPhoneFailure?> {

    override suspend fun emit(value: AuthInputPhoneFailure?) {
        val failure = value
        if (failure is AuthInputPhoneFailure.TooManyRequests) {
            // A zero or negative wait starts no timer and leaves a running one untouched.
            if (failure.retryAfter > 0) {
                val remaining = viewModel.currentRemainingSeconds()
                // An already running countdown keeps its own value unless the new wait is
                // longer.
                val timerStartValue = remaining?.let { maxOf(it, failure.retryAfter) } ?: failure.retryAfter
                // A running timer is restarted only when the new wait exceeds the remaining countdown
                val shouldStartTimer = viewModel.timerJob == null ||
                        failure.retryAfter > (remaining ?: 0) + 1
                if (shouldStartTimer) {
                    viewModel.startTimer(timerStartValue)
                }
            }
        } else {
            // Any other failure, including null, cancels the countdown.
            viewModel.resetTimer()
        }
    }

}
