/*
 * Closes onboarding. It runs the pre-exit hook first, then emits NavigateToSurvey, asking for
 * notifications only if none were requested yet and for deeplink auth-data removal when the user
 * is authorized.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FirstSessionOnboardingViewModelPerformCloseActionClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onBeforeExit()
        viewModel._eventsFlow.emit(
            OnboardingEvents.NavigateToSurvey(
                isNeedRequestNotificationPermission = !viewModel.isNotificationRequested, isNeedRemoveAuthDataFromDeeplink = viewModel.isAuthorized
            )
        )
    }
}
