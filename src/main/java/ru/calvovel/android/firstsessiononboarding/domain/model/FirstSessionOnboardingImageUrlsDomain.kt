/*
 * Holds the medium and large image URLs for an onboarding screen.
 */
package ru.calvovel.android.firstsessiononboarding.domain.model

data class FirstSessionOnboardingImageUrlsDomain(
    val medium: String,
    val large: String,
)
