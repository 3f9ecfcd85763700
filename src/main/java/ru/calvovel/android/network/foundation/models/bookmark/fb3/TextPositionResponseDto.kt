/*
 * Describes a text position received as JSON, with its xpointer location, percent, id and creation
 * time, plus optional version, device name and server time.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless id, created_at, xpointer, is_epub and percent hold non-null values; only
 * version, device_name and server_time accept JSON null.
 */
@Serializable
data class TextPositionResponseDto(
    @SerialName("version") val version: Long?,
    @SerialName("device_name") val deviceName: String?,
    @SerialName("id") val id: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("xpointer") val xPointer: String,
    @SerialName("is_epub") val isEpub: Boolean,
    @SerialName("percent") val percent: Float,
    @SerialName("server_time") val serverTime: String?
)
