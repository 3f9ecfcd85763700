/*
 * An onboarding image is either two remote URLs, medium and large, or two drawable resource IDs
 * for a top and a bottom line.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
public sealed interface OnboardingImageUi {
  public data class FromUrl(
    public val mediumImageUrl: String,
    public val largeImageUrl: String,
  ) : OnboardingImageUi

  public data class FromStaticResource(
    @DrawableRes
    public val topLineImage: Int,
    @DrawableRes
    public val bottomLineImage: Int,
  ) : OnboardingImageUi
}
