/*
 * Sends each screen state that the view model emits to the onboarding analytics. A first-screen
 * state is reported only when its id is non-empty, and a common screen state is reported every
 * time with its id.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FirstSessionOnboardingViewModelCollectCurrentScreenForAnalyticsClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentScreenState.collect { screenState ->
            when (screenState) {
                is OnboardingScreenStateUi.FirstScreen -> {
                    val id = screenState.id
                    // With an empty id, the first-screen report is skipped and no other event is
                    // sent in its place.
                    if (id.isNotEmpty())
                        viewModel.firstSessionOnboardingAnalytics.onFirstScreenShowed(id)
                }

                is OnboardingScreenStateUi.CommonScreen -> {
                    viewModel.firstSessionOnboardingAnalytics.onNoFirstScreenShowed(screenState.id)
                }
            }

        }
    }
}
