package ru.calvovel.android.onboarding

/**
 * Host operations the onboarding code delegates to: eligibility checks, showing each flow,
 * finishing it, and opening the store or audio menus.
 */
interface OnboardingProvider {
    fun canShowLitresAppOnboarding(): Boolean
    fun canShowLitresSubscriptionOnboarding(): Boolean
    fun hasOnlyOneActiveSubscription(): Boolean
    fun showLitresAppOnboarding()
    fun showSubscriptionOnboarding(list: List<OnboardingHandler.OnboardingSelectionCoordinate>)
    fun finishOnboarding()
    fun openStoreMenu()

    fun openAudioMenu()
}
