/*
 * Holds a promotion price decoded with kotlinx.serialization from snake_case keys; each field
 * defaults to null, so any absent key decodes without error.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("PromotionPrice")
@Serializable
public data class Promotion(
    @SerialName("type")
    val type: String? = null,
    @SerialName("final_price")
    val finalPrice: FinalPrice? = null,
    @SerialName("valid_till")
    val validTill: String? = null
)
