/*
 * Handles the notification step of onboarding. On newer Android versions it only emits a
 * RequestNotifications event and does nothing else here. On older versions it continues the flow
 * directly, advancing to the next screen under Show or exiting onboarding under any other status.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

internal class FirstSessionOnboardingViewModelPerformNotificationRequestActionClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Notification permission is only requested at runtime on Android 13 and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel._eventsFlow.emit(OnboardingEvents.RequestNotifications)
        } else {
            // Below Android 13 there is no runtime notification permission to ask for, so the step
            // is passed the same way as the next-screen action.
            when (viewModel.status) {
                is FirstSessionOnboardingStatus.Hide,
                is FirstSessionOnboardingStatus.Init,
                is FirstSessionOnboardingStatus.Cancel,
                is FirstSessionOnboardingStatus.Loading -> {
                    viewModel.exitFromOnboarding()
                }

                is FirstSessionOnboardingStatus.Show -> {
                    viewModel.goToNextScreen(viewModel.status as FirstSessionOnboardingStatus.Show)
                }
            }
        }
    }
}
