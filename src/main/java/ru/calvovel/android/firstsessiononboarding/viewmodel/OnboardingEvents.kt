/*
 * Sealed set of outcomes the onboarding hands to its host; the closing and survey variants both
 * carry whether to request notification permission and strip auth data from the deeplink.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

public sealed interface OnboardingEvents {
  public data object RequestNotifications : OnboardingEvents

  public data class Close(
    public val isNeedRequestNotificationPermission: Boolean,
    public val isNeedRemoveAuthDataFromDeeplink: Boolean,
  ) : OnboardingEvents

  public data object NavigateToSubscriptionLanding : OnboardingEvents

  public data class NavigateToSurvey(
    public val isNeedRequestNotificationPermission: Boolean,
    public val isNeedRemoveAuthDataFromDeeplink: Boolean,
  ) : OnboardingEvents
}
