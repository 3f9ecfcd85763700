/*
 * Holds the rebill entries that kotlinx serialization reads from the payload's data field.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.Serializable

@Serializable
data class RebillsPayloadDto(
    val data: List<RebillDto>
)
