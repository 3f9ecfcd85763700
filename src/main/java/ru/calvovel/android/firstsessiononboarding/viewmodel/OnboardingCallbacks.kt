/*
 * Bundles the three button click handlers of an onboarding screen, marked @Stable for Compose.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import androidx.compose.runtime.Stable

@Stable
public data class OnboardingCallbacks(
  public val onMainButtonClick: () -> Unit,
  public val onSecondButtonClick: () -> Unit,
  public val onSkipClick: () -> Unit,
)
