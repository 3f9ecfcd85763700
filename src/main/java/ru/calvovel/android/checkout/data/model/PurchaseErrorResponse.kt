/*
 * Serializable error body: an integer status plus an optional error that becomes null when the
 * field is absent.
 */
package ru.calvovel.android.checkout.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseErrorResponse(
    val status: Int,
    val error: PurchaseErrorDto? = null
)
