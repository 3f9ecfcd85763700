/*
 * Serializable onboarding record of an id and ordered screen responses, mapped to the OpenAPI
 * schema name OnboardingDetailedSerializer.
 */
package ru.calvovel.android.network.foundation.models.onboarding

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("OnboardingDetailedSerializer")
data class FirstSessionOnboardingData(
    val id: String,
    val screens: List<FirstSessionOnboardingScreenResponse>
)
