/*
 * Wraps the bonuses object under a top-level data key for decoding.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseSetBonusesPayload(
    val data: PurchaseSetBonusesDto
)
