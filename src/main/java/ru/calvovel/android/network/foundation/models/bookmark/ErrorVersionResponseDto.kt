/*
 * Wraps an ErrorVersionResponse stored under the serialized "data" key, and leaves it null when
 * that key is absent.
 */
package ru.calvovel.android.network.foundation.models.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorVersionResponseDto(
    @SerialName("data")
    val dataResponseDto: ErrorVersionResponse?=null
)
