/*
 * Describes the user's current loyalty level range, decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.user.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Both bounds are nullable, so the payload may send null for either one.
 */
@Serializable
@OpenApiName("CurrentLoyaltyLevelRange")
data class UserCurrentLoyaltyLevel(
    @SerialName("current_level_start")
    val currentLevelLoyalty: Int?,
    @SerialName("next_level_threshold")
    val nextLevelThresholdLoyalty: Int?
)
