/*
 * Enumerates onboarding cancel reasons as a closed set.
 */
package ru.calvovel.android.firstsessiononboarding.domain.model

sealed interface FirstSessionOnboardingCancelReason {

    data object RequestTimeout : FirstSessionOnboardingCancelReason

    /**
     * Not a data class, so two instances with the same status code are not equal.
     */
    class BackendError(val statusCode: String) : FirstSessionOnboardingCancelReason

    data object ShowedUpdateGoogleService : FirstSessionOnboardingCancelReason

    data object OpenLocalBook : FirstSessionOnboardingCancelReason
}
