/*
 * Serializable purchase order body: each property maps to a snake_case JSON key, and the offer is
 * nested under "offer".
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only currency has a default (null), so it is the one constructor argument callers may omit.
 */
@Serializable
data class PurchaseOrderRequest(
    @SerialName("offer")
    val offerDto: OfferDto,
    @SerialName("purchase_trace_id")
    val purchaseTraceId: String,
    @SerialName("came_from_source")
    val cameFromSource: String,
    @SerialName("purchase_operation_type")
    val purchaseOperationType: String,
    @SerialName("currency")
    val currency: String? = null,
)
