/*
 * Carries the discounted price, a PurchaseSetPriceDto, which kotlinx.serialization reads from and
 * writes to the JSON key price_with_discount.
 */
package ru.calvovel.android.network.foundation.models.books

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("ArtWithSubscriptionDiscountPriceSerializer")
@Serializable
public data class BriviToPriceDto(
    @SerialName("price_with_discount")
    val priceWithDiscount: PurchaseSetPriceDto
)
