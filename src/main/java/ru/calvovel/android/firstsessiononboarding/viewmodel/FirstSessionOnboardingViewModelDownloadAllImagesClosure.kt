/*
 * Prefetches the images of the common screens in the current onboarding configuration. It is
 * invoked with a coroutine scope, reads the view model's status and, for any status other than
 * Show, leaves onboarding instead of downloading anything.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingScreenDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

internal class FirstSessionOnboardingViewModelDownloadAllImagesClosure(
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
                // Screens of other kinds in sortedList are dropped; the remaining ones are handed
                // to the download use case one after another, in list order.
                val onboardingScreens =
                    (viewModel.status as FirstSessionOnboardingStatus.Show).onboardingConfiguration.sortedList.filterIsInstance<FirstSessionOnboardingScreenDomain.CommonScreen>()
                // Remaining images are skipped once the scope is no longer active
                onboardingScreens.forEach {
                    if (scope.isActive) viewModel.downloadImageUseCase(it.imageUrls)
                }
            }
        }
    }
}
