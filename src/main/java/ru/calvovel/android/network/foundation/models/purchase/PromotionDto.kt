/*
 * Describes a purchase promotion decoded from JSON; every field is nullable, and validTill stays a
 * raw string with no date parsing here.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.FinalPrice
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only type and finalPrice default to null; with the default Json configuration, validTill,
 * discountPercent and isActivated must be present, though each may be null.
 */
@Serializable
@OpenApiName("PromotionTypes")
data class PromotionDto(
    @SerialName("type")
    val type: String? = null,
    @SerialName("valid_till")
    val validTill: String?,
    @SerialName("final_price")
    val finalPrice: FinalPrice? = null,
    @SerialName("discount_percent")
    val discountPercent: Int?,
    @SerialName("is_activated")
    val isActivated: Boolean?,
)
