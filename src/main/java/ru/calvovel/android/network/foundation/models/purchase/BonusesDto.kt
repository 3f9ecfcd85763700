/*
 * Holds a bonus-balance payload decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto camelCase properties.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * All four properties are non-nullable and have no defaults, so decoding fails if any key is
 * missing or null.
 */
@Serializable
@OpenApiName("BonusesInfo")
data class BonusesDto(
    @SerialName("account_when_spend") val accountWhenSpend: Float,
    @SerialName("account_when_keep") val accountWhenKeep: Float,
    @SerialName("available_to_spend") val availableToSpend: Float,
    @SerialName("is_spending_enabled") val isSpendingEnabled: Boolean,
)
