/*
 * Serializable error reply with a numeric status and an optional error body that defaults to null.
 */
package ru.calvovel.android.purchases.requestorder.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseErrorResponse(
    val status: Int,
    val error: PurchaseErrorDto? = null
)
