package ru.calvovel.android.firstsessiononboarding.domain.model

/** What an onboarding screen's button does. */
enum class FirstSessionOnboardingButtonActionDomain {
    AUTH,
    NEXT_SCREEN,
    SUBSCRIPTION_LANDING,
    NOTIFICATION_REQUEST,
    CLOSE,
    UNKNOWN,
}
