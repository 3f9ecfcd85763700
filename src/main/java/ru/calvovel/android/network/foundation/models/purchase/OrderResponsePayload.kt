/*
 * Serializable wrapper that nests an order response's content under one data field.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponsePayload(
    val data: OrderResponseData
)
