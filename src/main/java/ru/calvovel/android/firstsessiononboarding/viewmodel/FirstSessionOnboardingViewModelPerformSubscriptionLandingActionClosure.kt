/*
 * Sends the user to the subscription landing. It calls setIsFirstSessionOnboardingToInitUseCase
 * and then emits NavigateToSubscriptionLanding, so the use case has run before any collector
 * receives the event.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FirstSessionOnboardingViewModelPerformSubscriptionLandingActionClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setIsFirstSessionOnboardingToInitUseCase()
        viewModel._eventsFlow.emit(OnboardingEvents.NavigateToSubscriptionLanding)
    }
}
