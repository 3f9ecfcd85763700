package ru.calvovel.android.firstsessiononboarding.domain.model

/**
 * Why the start cancels a pending refresh of the first-session onboarding; the repository maps
 * each to the FirstSessionOnboardingCancelReason that it reports.
 */
enum class FirstSessionOnboardingReasonToCancel {
    OPEN_BOOK,
    SHOWED_GOOGLE_PLAY_UPDATE_DIALOG,
}
