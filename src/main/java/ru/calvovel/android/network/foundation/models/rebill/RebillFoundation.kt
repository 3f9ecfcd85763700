/*
 * Decodes one rebill, mapping the snake_case JSON keys to camelCase properties.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only card_info may be null; id and payment_system_id must be present.
 */
@Serializable
data class RebillFoundation(
    val id: Int,
    @SerialName("payment_system_id")
    val paymentSystemId: Int,
    @SerialName("card_info")
    val cardInfo: RebillCardInfoFoundation?
)
