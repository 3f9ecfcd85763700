/*
 * Deserializes a body whose converted sid sits under a data field.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class ConvertOneTimeSidDataResponse(
    val data: ConvertOneTimeSidResponse
)
