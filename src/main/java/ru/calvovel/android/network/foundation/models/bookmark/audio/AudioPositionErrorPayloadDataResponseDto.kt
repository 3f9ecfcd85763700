/*
 * Wraps the version payload read from a JSON "data" key; a missing key leaves it null.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudioPositionErrorPayloadDataResponseDto(
    @SerialName("data")
    val dataResponseDto: AudioPositionErrorPayloadDataResponse? = null,
)
