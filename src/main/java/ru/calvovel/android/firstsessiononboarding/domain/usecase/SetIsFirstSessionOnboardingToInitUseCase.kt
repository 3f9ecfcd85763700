/*
 * Asks the repository to put the onboarding back into its initial state. The use case only
 * delegates and keeps no state.
 */
package ru.calvovel.android.firstsessiononboarding.domain.usecase

import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository

class SetIsFirstSessionOnboardingToInitUseCase(
    private val firstSessionOnboardingScreenRepository: FirstSessionOnboardingScreenRepository
) {
    operator fun invoke() {
        firstSessionOnboardingScreenRepository.setOnboardingToInitState()
    }
}
