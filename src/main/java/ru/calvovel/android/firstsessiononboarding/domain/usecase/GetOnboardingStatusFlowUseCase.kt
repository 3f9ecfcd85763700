/*
 * Returns the repository's status StateFlow unchanged. Callers read the current onboarding status
 * from its value and collect it to see later changes.
 */
package ru.calvovel.android.firstsessiononboarding.domain.usecase

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

class GetOnboardingStatusFlowUseCase(
    private val firstSessionOnboardingScreenRepository : FirstSessionOnboardingScreenRepository
) {
    operator fun invoke(): StateFlow<FirstSessionOnboardingStatus> {
        return firstSessionOnboardingScreenRepository.status
    }
}
