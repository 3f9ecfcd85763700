/*
 * Wraps a PurchaseOrderDto under a top-level "data" key for kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseOrderPayload(
    @SerialName("data")
    val data: PurchaseOrderDto
)
