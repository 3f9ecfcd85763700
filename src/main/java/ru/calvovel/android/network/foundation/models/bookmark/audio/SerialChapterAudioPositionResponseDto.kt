/*
 * Holds a server response with a saved audio listening position in a chapter, decoded by
 * kotlinx.serialization from snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Timestamps stay raw strings; version, device name and server time accept JSON null, while every
 * other field needs a non-null value.
 */
@OpenApiName("UserAudioChapterAutoBookmarkSerializer")
@Serializable
data class SerialChapterAudioPositionResponseDto(

    @SerialName("id")
    val id: String,

    @SerialName("chapter_id")
    val chapterId: Long,

    @SerialName("last_updated_at")
    val lastUpdatedAt: String,

    @SerialName("position_in_seconds")
    val positionInSeconds: Int,

    @SerialName("version")
    val version: Long?,

    @SerialName("device_name")
    val deviceName: String?,

    @SerialName("percent")
    val percent: Float,

    @SerialName("server_time")
    val serverTime: String?
)
