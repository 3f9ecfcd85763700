/*
 * Holds a saved audio playback position returned by the server, mapping its snake_case JSON keys
 * to Kotlin properties through kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The nullable fields have no default values, so with the default Json settings their keys must
 * still be present, though they may be null; the position comes both as whole seconds and as a
 * float percent.
 */
@Serializable
@OpenApiName("UserAudioAutoBookmarkSerializer")
data class AudioPositionResponseDto(
    @SerialName("id")
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("audiofile_index_number")
    val audioFileIndexNumber: Int,
    @SerialName("position_in_seconds")
    val positionInSeconds: Int,
    @SerialName("version")
    val version: Long?,
    @SerialName("device_name")
    val deviceName: String?,
    @SerialName("percent")
    val percent: Float,
    @SerialName("server_time")
    val serverTime: String?,
)
