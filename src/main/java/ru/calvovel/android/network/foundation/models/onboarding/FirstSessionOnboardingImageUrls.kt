/*
 * Serializable pair of required image URL strings: a medium one and a large one.
 */
package ru.calvovel.android.network.foundation.models.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class FirstSessionOnboardingImageUrls(
    val medium: String,
    val large: String
)
