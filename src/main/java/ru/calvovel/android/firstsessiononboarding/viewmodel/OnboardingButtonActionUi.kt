package ru.calvovel.android.firstsessiononboarding.viewmodel

/**
 * What an onboarding screen's button does, as the screen state carries it; mapped one to one from
 * FirstSessionOnboardingButtonActionDomain.
 */
enum class OnboardingButtonActionUi {
    AUTH,
    NEXT_SCREEN,
    SUBSCRIPTION_LANDING,
    NOTIFICATION_REQUEST,
    CLOSE,
    UNKNOWN,
}
