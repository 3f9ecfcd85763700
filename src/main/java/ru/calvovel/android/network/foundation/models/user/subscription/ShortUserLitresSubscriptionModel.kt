/*
 * Compact subscription record decoded from JSON, mapping snake_case keys onto the properties.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Dates stay unparsed strings, and only the two date fields default to null when their keys are
 * absent.
 */
@Serializable
@OpenApiName(value = "ShortLitResSubscriptionSerializer")
data class ShortUserLitresSubscriptionModel(
    val id: Long?,
    @SerialName("is_active") val isActive: Boolean?,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("valid_till") val validTill: String? = null
)
