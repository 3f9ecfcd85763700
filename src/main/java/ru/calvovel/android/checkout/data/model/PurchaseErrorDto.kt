/*
 * Models a purchase error response as kotlinx.serialization data: a nested payload, a detail
 * string and an error type read from the JSON key "type".
 */
package ru.calvovel.android.checkout.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys
import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorTypeDto

/**
 * Unknown JSON keys are skipped instead of failing decoding.
 */
@Serializable
@JsonIgnoreUnknownKeys
data class PurchaseErrorDto(
    val data: PurchaseErrorPayload,
    val detail: String,
    @SerialName("type") val errorType: PurchaseErrorTypeDto,
)
