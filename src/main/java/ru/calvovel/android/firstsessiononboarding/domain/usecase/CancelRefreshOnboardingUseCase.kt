/*
 * Forwards a cancel request and its reason straight to the onboarding screen repository. The use
 * case keeps no state and adds no checks of its own.
 */
package ru.calvovel.android.firstsessiononboarding.domain.usecase

import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingReasonToCancel

class CancelRefreshOnboardingUseCase(
    private val firstSessionOnboardingScreenRepository: FirstSessionOnboardingScreenRepository
) {
    operator fun invoke(cancelReason: FirstSessionOnboardingReasonToCancel) {
        firstSessionOnboardingScreenRepository.cancelOnboarding(cancelReason)
    }
}
