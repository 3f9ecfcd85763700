/*
 * Holds the first-session onboarding data, which may be null, as a serializable payload.
 */
package ru.calvovel.android.network.foundation.models.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class FirstSessionOnboardingPayload(
    val data: FirstSessionOnboardingData?,
)
