/*
 * Advances onboarding by one screen when the status is Show. For Hide, Init, Cancel or Loading
 * there is no screen to advance from, so onboarding is exited instead.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

internal class FirstSessionOnboardingViewModelPerformNextScreenActionClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.status) {
            is FirstSessionOnboardingStatus.Hide,
            is FirstSessionOnboardingStatus.Init,
            is FirstSessionOnboardingStatus.Cancel,
            is FirstSessionOnboardingStatus.Loading -> {
                viewModel.exitFromOnboarding()
            }

            is FirstSessionOnboardingStatus.Show -> {
                // The cast repeats the checked type because status, a property of another object,
                // cannot be smart-cast.
                viewModel.goToNextScreen(viewModel.status as FirstSessionOnboardingStatus.Show)
            }
        }
    }
}
