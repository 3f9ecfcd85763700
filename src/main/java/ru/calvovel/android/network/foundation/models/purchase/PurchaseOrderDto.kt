/*
 * Holds one purchase order from the network as an immutable kotlinx.serialization data class, with
 * nested DTOs for status, discount, pricing, payment, issuance and in-app purchase details.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * SerialName maps the snake_case JSON keys onto camelCase properties. The nullable fields, such as
 * payment or reservedAt, accept a JSON null. Because no property has a default, decoding fails if
 * any key is missing.
 */
@Serializable
@OpenApiName("OrderResponseSerializer")
data class PurchaseOrderDto(
    val id: Int,
    @SerialName("purchase_trace_id")
    val purchaseTraceId: String,
    val status: PurchaseOrderStatusDto,
    @SerialName("came_from_source")
    val cameFromSource: String?,
    @SerialName("purchase_operation_type")
    val purchaseOperationType: String,
    @SerialName("offer_type")
    val offerType: String,
    val currency: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("reserved_at")
    val reservedAt: String?,
    @SerialName("expired_at")
    val expiredAt: String?,
    val discount: DiscountDto?,
    val calculation: CalculationDto,
    val payment: PaymentDto?,
    val issuance: IssuanceDto?,
    @SerialName("in_app_purchase")
    val inAppPurchase: InAppPurchaseDto?,
)
