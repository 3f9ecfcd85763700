/*
 * Carries first-purchase flags and a promotions list for an order, read from snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Both flags default to null when absent; promotions has no default, so under default Json
 * settings its key must appear, though its value may be null.
 */
@OpenApiName("OrderAnalyticsResponseSerializer")
@Serializable
data class PurchasePromotionsData(
    @SerialName("is_first_purchase")
    val isFirstPurchase: Boolean? = null,
    @SerialName("is_first_specific_operation_purchase")
    val isFirstSpecificOperationPurchase: Boolean? = null,
    val promotions: List<PromotionDto>?,
)
