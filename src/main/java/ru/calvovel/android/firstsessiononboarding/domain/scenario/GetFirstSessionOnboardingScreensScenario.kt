/*
 * Decides the onboarding status for a first session. If the feature is unavailable, it returns
 * Init without calling the repository. Otherwise it fetches the status from the repository. For a
 * control-group or Show outcome, it logs group membership to analytics, then returns the status
 * unchanged.
 */
package ru.calvovel.android.firstsessiononboarding.domain.scenario

import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus
import ru.calvovel.android.firstsessiononboarding.domain.usecase.IsFirstSessionOnboardingAvailableUseCase

class GetFirstSessionOnboardingScreensScenario(
    private val firstSessionOnboardingScreenRepository: FirstSessionOnboardingScreenRepository,
    private val isFirstSessionOnboardingAvailableUseCase: IsFirstSessionOnboardingAvailableUseCase,
    private val firstSessionOnboardingAnalytics: FirstSessionOnboardingAnalytics,
) {
    suspend operator fun invoke(): FirstSessionOnboardingStatus {
        if (!isFirstSessionOnboardingAvailableUseCase()) return FirstSessionOnboardingStatus.Init

        // The when lists every subtype with no else, so adding a status forces a decision here
        // about analytics.
        return when (val status = firstSessionOnboardingScreenRepository.getOnboardingsScreens()) {
            is FirstSessionOnboardingStatus.Hide.ControlGroup -> {
                // Logs the control-group id with isAddToControl true; the Show branch logs the
                // configuration id with false.
                firstSessionOnboardingAnalytics.onUserJoinedToABGroup(isAddToControl = true, status.id)
                status
            }

            is FirstSessionOnboardingStatus.Init,
            is FirstSessionOnboardingStatus.Loading,
            is FirstSessionOnboardingStatus.Cancel,
            is FirstSessionOnboardingStatus.Hide.EmptyOnboarding -> status

            is FirstSessionOnboardingStatus.Show -> {
                firstSessionOnboardingAnalytics.onUserJoinedToABGroup(isAddToControl = false, status.onboardingConfiguration.id)
                status
            }
        }
    }

}
