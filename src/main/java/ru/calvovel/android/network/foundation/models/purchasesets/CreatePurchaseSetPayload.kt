/*
 * Serializable wrapper that places one PurchaseSetDto under a JSON "data" field.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable

@Serializable
data class CreatePurchaseSetPayload (
    val data: PurchaseSetDto
)
