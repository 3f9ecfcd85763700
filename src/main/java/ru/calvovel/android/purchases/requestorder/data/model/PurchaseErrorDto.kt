/*
 * Decodes a purchase error body with a required detail text and type, plus an optional payload.
 */
package ru.calvovel.android.purchases.requestorder.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * Extra JSON keys are skipped instead of failing decoding.
 */
@Serializable
@JsonIgnoreUnknownKeys
public data class PurchaseErrorDto(
    val data: PurchaseErrorPayload? = null,
    val detail: String,
    @SerialName(value = "type")
    val errorType: PurchaseErrorTypeDto,
)
