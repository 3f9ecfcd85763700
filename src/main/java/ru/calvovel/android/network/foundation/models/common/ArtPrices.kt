/*
 * Holds one price record decoded by kotlinx.serialization, with each snake_case JSON key mapped to
 * a camelCase property.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property has a default, so any key missing from the payload still decodes. Most values
 * become null, litcoin_count becomes 0, and a missing currency key yields RUB rather than null.
 */
@Serializable
@OpenApiName("PriceSerializer")
data class ArtPrices(
    @SerialName("final_price") val finalPrice: Float? = null,
    @SerialName("inapp_price") val inappPrice: Float? = null,
    @SerialName("inapp_base_price") val inappBasePrice: Float? = null,
    @SerialName("full_price") val fullPrice: Float? = null,
    @SerialName("discount_price") val discountPrice: Float? = null,
    @SerialName("litcoin_count") val litcoinCount: Int = 0,
    @SerialName("inapp_name") val inappName: String? = null,
    @SerialName("currency") val currency: ArtCurrency? = ArtCurrency.RUB,
    @SerialName("discount_percent") val discountPercent: Int? = null,
    @SerialName("promotions") val promotions: List<PromotionDto>? = null
)
