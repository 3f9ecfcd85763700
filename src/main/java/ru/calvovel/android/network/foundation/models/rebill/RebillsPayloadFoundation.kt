/*
 * Wraps the rebills listed under the JSON key "data", in their original order.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.Serializable

@Serializable
data class RebillsPayloadFoundation(
    val data: List<RebillFoundation>
)
