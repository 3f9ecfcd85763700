package ru.calvovel.android.firstsessiononboarding.domain.usecase

/**
 * A/B variants of the first-session onboarding. Only the variant that shows no onboarding is
 * known to the code; GetFirstSessionOnboardingAbVariantUseCase falls back to it.
 */
enum class FirstSessionOnboardingAbVariant {
    DONT_SHOW_VARIANT,
}
