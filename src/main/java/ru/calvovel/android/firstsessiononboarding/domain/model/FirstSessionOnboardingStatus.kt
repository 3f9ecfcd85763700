/*
 * Models every state of the first-session onboarding as a closed set, so a when over it must cover
 * all cases.
 */
package ru.calvovel.android.firstsessiononboarding.domain.model

sealed interface FirstSessionOnboardingStatus {
    data object Init : FirstSessionOnboardingStatus
    data object Loading : FirstSessionOnboardingStatus
    data class  Show(val onboardingConfiguration: FirstSessionOnboardingDomain) : FirstSessionOnboardingStatus
    data class Cancel(val cancelReason: FirstSessionOnboardingCancelReason) : FirstSessionOnboardingStatus
    sealed interface Hide : FirstSessionOnboardingStatus {
        data class ControlGroup(val id: String) : Hide
        data object EmptyOnboarding : Hide
    }

    /**
     * Only Show counts; both Hide cases and Cancel return false.
     */
    fun isShow(): Boolean = this is Show
}
