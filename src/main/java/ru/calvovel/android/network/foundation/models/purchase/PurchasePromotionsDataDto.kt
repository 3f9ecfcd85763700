/*
 * Carries a purchase's promotion data, mapping snake_case JSON keys onto nullable fields.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Both flags fall back to null when their keys are absent, but promotions has no default, so by
 * default its key must appear, even if its value is null.
 */
@Serializable
@OpenApiName("OrderAnalyticsResponseSerializer")
data class PurchasePromotionsDataDto(
    @SerialName("is_first_purchase")
    val isFirstPurchase: Boolean? = null,
    @SerialName("is_first_specific_operation_purchase")
    val isFirstSpecificOperationPurchase: Boolean? = null,
    val promotions: List<PromotionDto>?,
)
